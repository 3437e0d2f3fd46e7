/*
 * Shows the user-type selection screen and binds it to a SelectionViewModel from the activity's
 * view-model store. Unlike the sibling fragments, it needs no onAttach because no custom factory
 * is passed. The provider therefore falls back to the activity's default factory, and the model
 * must have a constructor that factory can call. The view model is shared with anything else
 * requesting SelectionViewModel from the same activity.
 */
package app.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zendezo.serviceneva.R;

import app.ui.binding.RadioBaseBinding;
import app.viewmodel.screen.SelectionViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class UserTypeFragment extends Fragment {
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInit());

    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RadioBaseBinding binding = (RadioBaseBinding) DataBindingUtil.getBinding(view);
        // The model is set only when the view came from DataBindingUtil inflation; otherwise the
        // radio binding stays empty.
        if (binding != null) {
            binding.setRadio((SelectionViewModel) this.viewModel.getValue());
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_type, container, false).getRoot();
    }

    private final class ViewModelInit extends Lambda implements Function0 {

        public final SelectionViewModel invoke() {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // the first viewModel access has to come after attachment, as it does in
            // onViewCreated.
            ViewModelProvider provider = new ViewModelProvider(requireActivity());
            SelectionViewModel selectionViewModel = provider.get(SelectionViewModel.class);
            Intrinsics.checkNotNullExpressionValue(selectionViewModel, "ViewModelProvider(requir…del::class.java\n        )");
            return selectionViewModel;
        }

        public ViewModelInit() {
            super(0);
        }
    }
}
