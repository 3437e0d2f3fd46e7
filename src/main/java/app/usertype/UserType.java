package app.usertype;

import com.zendezo.serviceneva.R;

/**
 * Lists the user types and ties each one to a view id from R.id, so a selected view's id can be
 * matched to a type by comparing it with resId.
 */
public enum UserType {
        USER     (R.id.userType),
        METROLOGY    (R.id.metrologType),
        METROLOGY_SPB (R.id.metrologSpbType),
        SERVICE  (R.id.serviceType);

        public final int resId;

        UserType(int resId) {
            this.resId = resId;
        }
    }
