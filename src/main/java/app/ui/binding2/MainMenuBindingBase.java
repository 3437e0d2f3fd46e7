/*
 * Abstract binding base for the menu layout. Its constructor receives every mapped view in a fixed
 * order: the app bar, the toolbar, seven cards and their image and text views. It keeps only the
 * coordinator and the four cards whose visibility the subclass sets. The role lives in the mutable
 * field type, which is written through the abstract setType, and argument order must match the
 * casts in the subclass constructor.
 */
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
    public final CardView cvCommand;
    public final CardView cvControl;
    public final CardView cvMetrology;
    public final CardView cvService;
    /**
     * Null until setType runs; the subclass treats null as a role that hides all four cards.
     */
    public UserRole type;

    public MainMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout coordinator, CardView cvCheckWork, CardView cvCommand, CardView cvControl, CardView cvDocumentation, CardView cvInformation, CardView cvMetrology, CardView cvService, ImageView imgCheckWork, ImageView imgCommand, ImageView imgControl, ImageView imgDocumentation, ImageView imgInformation, ImageView imgMetrology, ImageView imgService, Toolbar toolbar, TextView tvCheckWorkSecondary, TextView tvCheckWorkTitle, TextView tvCommandSecondary, TextView tvCommandTitle, TextView tvControlSecondary, TextView tvControlTitle, TextView tvDocumentationSecondary, TextView tvDocumentationTitle, TextView tvInformationSecondary, TextView tvInformationTitle, TextView tvMetrologySecondary, TextView tvMetrologyTitle, TextView tvServiceSecondary, TextView tvServiceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.cvCommand = cvCommand;
        this.cvControl = cvControl;
        this.cvMetrology = cvMetrology;
        this.cvService = cvService;
    }

    public abstract void setType(UserRole type);
}
