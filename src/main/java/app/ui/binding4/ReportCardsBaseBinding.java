/*
 * Abstract binding base that keeps the five report-screen cards as public fields so callers and
 * subclasses can reach them. Its constructor receives the cards together with guidelines and text
 * views in a fixed order and forwards the binding component, root and observable-slot count to
 * ViewDataBinding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ReportCardsBaseBinding extends ViewDataBinding {

    public final CardView statusCard;

    public final CardView diagnosticCard;

    public final CardView calibrationCard;

    public final CardView reportsCard;

    public final CardView justirovkaCard;

    /**
     * Argument order matters: ReportCardsBinding passes entries from its mapBindings array by
     * position, so reordering parameters here silently swaps views.
     */
    public ReportCardsBaseBinding(Object bindingComponent, View root, int localFieldsCount,
                                  CardView statusCard, CardView diagnosticCard, CardView calibrationCard,
                                  CardView reportsCard, CardView justirovkaCard, Guideline glBottom,
                                  Guideline glEnd, Guideline glHorizontal2, Guideline glHorizontal3,
                                  Guideline glHorizontal4, Guideline glHorizontal5, Guideline glStart,
                                  Guideline glTop, TextView tvCalibration, TextView tvDiagnostic,
                                  TextView tvIdentification, TextView tvJustirovka, TextView tvReports) {
        super(bindingComponent, root, localFieldsCount);

        this.statusCard = statusCard;
        this.diagnosticCard = diagnosticCard;
        this.calibrationCard = calibrationCard;
        this.reportsCard = reportsCard;
        this.justirovkaCard = justirovkaCard;

    }
}
