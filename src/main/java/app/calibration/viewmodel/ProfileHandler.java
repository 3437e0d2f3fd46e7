/*
 * Callback that stores a received profile into the view model and falls back to a placeholder
 * profile when none arrives.
 */
package app.calibration.viewmodel;

import app.calibration.model.IdentificationData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileHandler extends Lambda<Unit> implements Function1<IdentificationData, Unit> {

    public ProfileHandler(CalibrationViewModel viewModel){
        super(1);
        this.viewModel = viewModel;
    }


    @Override
    public Unit invoke(IdentificationData profile){
        IdentificationData profileData;
        // A null profile is replaced by placeholder identification data, so profile is never left
        // null after this runs.
        if(profile == null){
            profileData = new IdentificationData(null,"login","name","surname","second name",null,32);
        }
        else{
            profileData = profile;
        }
        this.viewModel.profile = profileData;

        return Unit.INSTANCE;
    }


    public final CalibrationViewModel viewModel;
}
