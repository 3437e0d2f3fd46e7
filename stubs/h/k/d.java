// Stand-in: the obfuscated name under which the decompiled mappers extend the data-binding
// runtime's DataBinderMapper: a = collectDependencies, b = getDataBinder(component, view, layoutId),
// c = getDataBinder(component, views, layoutId), d = getLayoutId. Each real-named member hands on
// to the obfuscated one a mapper overrides; a mapper that overrides neither maps nothing.
package h.k;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class d extends DataBinderMapper {
    /** collectDependencies */
    public List<d> a() {
        return Collections.emptyList();
    }

    /** getDataBinder(component, view, layoutId) */
    public ViewDataBinding b(e_2 component, View view, int layoutId) {
        return null;
    }

    /** getDataBinder(component, views, layoutId) */
    public ViewDataBinding c(e_2 component, View[] views, int layoutId) {
        return null;
    }

    /** getLayoutId */
    public int d(String tag) {
        return 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(a());
    }

    // The app sets no default component, so the component handed on is null.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Casts to e_2, so a non-null component of any other type throws ClassCastException, while
        // the runtime's DataBinderMapper leaves this method abstract.
        return b((e_2) component, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return c((e_2) component, views, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return d(tag);
    }

    @Override
    public String convertBrIdToString(int id) {
        // Always null here, while the runtime's class leaves convertBrIdToString abstract for each
        // mapper.
        return null;
    }
}
