/*
 * A zero-argument Kotlin function object that, when invoked, checks that the activity's view model
 * has a config and then sets the shared SessionFlags.rememberMe flag to true. Because that flag is
 * process-wide and observable, any bound view sees the change.
 */
package app.identification;

import com.zendezo.user_identification.presentation.activities.UserIdentificationActivity;

import app.usertype.SessionFlags;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmIdentificationAction extends Lambda<Unit> implements Function0<Unit> {

            public final UserIdentificationActivity activity;

            public ConfirmIdentificationAction(UserIdentificationActivity activity) {
                // The argument 0 is the function's arity, which the Kotlin Lambda base records for
                // a Function0.
                super(0);
                this.activity = activity;
            }

            @Override
            public final Unit invoke() {
                // Throws when the view model has no config, so the flag is set only when
                // config exists.
                Objects.requireNonNull(activity.getViewModel().config);
                SessionFlags.rememberMe.set(true);
                return Unit.INSTANCE;
            }
        }
