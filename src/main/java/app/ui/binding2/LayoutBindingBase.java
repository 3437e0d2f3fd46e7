/*
 * Abstract binding base that exposes a linear layout and four nested section bindings as public
 * final fields, two of the sections being of the three-text kind. It also holds an InfoViewModel
 * in type. Subclasses supply setType, the only setter this base declares for that field. The
 * toolbar and refresh layout arguments are accepted but not kept.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.information.InfoViewModel;

public abstract class LayoutBindingBase extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public final CardTwoTextBinding firstSection;
    public final CardThreeTextBinding secondSection;
    public final CardThreeTextBinding thirdSection;
    public final CardStringBinding footerSection;
    public InfoViewModel type;

    public LayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, CardTwoTextBinding firstSection, CardThreeTextBinding secondSection, CardThreeTextBinding thirdSection, CardStringBinding footerSection, Toolbar toolbar, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.footerSection = footerSection;
    }

    public abstract void setType(InfoViewModel type);

}
