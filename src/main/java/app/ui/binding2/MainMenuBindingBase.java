package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.calibration.model.UserRole;

public abstract class MainMenuBindingBase extends ViewDataBinding {
    public final CoordinatorLayout coordinator;
    public final CardView cardInformation;
    public final CardView cardCheckWork;
    public final CardView cardDocumentation;
    public final CardView cardControl;
    public UserRole type;

    public MainMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout coordinator, CardView cardButtonBluetooth, CardView cardInformation, CardView cardCheckWork, CardView cardAbsoluteSizeBlocks, CardView cardHeader, CardView cardDocumentation, CardView cardControl, ImageView imgCheckWork, ImageView imgCommand, ImageView imgControl, ImageView imgDocumentation, ImageView imgInformation, ImageView imgMetrology, ImageView imgService, Toolbar toolbar, TextView tvCheckWorkSecondary, TextView tvCheckWorkTitle, TextView tvCommandSecondary, TextView tvCommandTitle, TextView tvControlSecondary, TextView tvControlTitle, TextView tvDocumentationSecondary, TextView tvDocumentationTitle, TextView tvInformationSecondary, TextView tvInformationTitle, TextView tvMetrologySecondary, TextView tvMetrologyTitle, TextView tvServiceSecondary, TextView tvServiceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.cardInformation = cardInformation;
        this.cardCheckWork = cardCheckWork;
        this.cardDocumentation = cardDocumentation;
        this.cardControl = cardControl;
    }

    public abstract void setType(UserRole type);
}
