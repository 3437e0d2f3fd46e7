/*
 * Parcelable tree of attribute/value pairs, where each message holds an attribute, a value and a
 * list of nested child messages of the same type. The parcel constructor and writeToParcel use the
 * same field order, and the shared CREATOR rebuilds the children recursively. hasAttribute and
 * findValue check this node first and then search the children depth-first through
 * containsAttributeIn and findValueIn. equals and hashCode cover all three fields, so two messages
 * are equal only when their whole nested structure matches.
 */
package device.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceMessage implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "PeripheryDeviceMessage(attribute=" + this.attribute + ", value=" + this.value + ", internalMessageList=" + this.internalMessages + ")";
    }
    /**
     * Serves outside Parcelable consumers and is also used by the constructor to read the child
     * list, so nested messages are rebuilt along the same path.
     */
    public static final DeviceMessageCreator CREATOR = new DeviceMessageCreator(null);
    public String attribute;
    public String value;
    /**
     * The parcel constructor rejects a null list. The search methods read each child's list
     * directly, without a null check.
     */
    public ArrayList<DeviceMessage> internalMessages;

    public DeviceMessage(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String attribute = parcel.readString();
        String value = parcel.readString();
        ArrayList<DeviceMessage> internalMessageList = parcel.createTypedArrayList(CREATOR);
        // createTypedArrayList returns null when a null list was written to the parcel; this check
        // then throws instead of leaving the field null.
        Intrinsics.checkNotNull(internalMessageList);
        Intrinsics.checkNotNullExpressionValue(internalMessageList, "parcel.createTypedArrayList(CREATOR)!!");
        Intrinsics.checkNotNullParameter(internalMessageList, "internalMessageList");
        this.attribute = attribute;
        this.value = value;
        this.internalMessages = internalMessageList;
    }

    /**
     * Depth-first search that returns true at the first matching node. It recurses into a child's
     * list only when that child's own attribute does not match. Example: a child "a" holding a
     * grandchild "b", searched for "b", fails on "a", then recurses and returns true.
     */
    public final boolean containsAttributeIn(ArrayList<DeviceMessage> messages, String attribute) {
        for (DeviceMessage deviceMessage : messages) {
            if (Intrinsics.areEqual(deviceMessage.attribute, attribute)) {
                return true;
            }
            if (!deviceMessage.internalMessages.isEmpty() && containsAttributeIn(deviceMessage.internalMessages, attribute)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DeviceMessage) {
                DeviceMessage deviceMessage = (DeviceMessage) o;
                if (Intrinsics.areEqual(this.attribute, deviceMessage.attribute) && Intrinsics.areEqual(this.value, deviceMessage.value) && Intrinsics.areEqual(this.internalMessages, deviceMessage.internalMessages)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String attribute = this.attribute;
        // Uses the usual multiplier-31 combination of the three fields, with a null field counting
        // as 0, which keeps it consistent with equals.
        int attributeHash = (attribute != null ? attribute.hashCode() : 0) * 31;
        String value = this.value;
        int valueHash = (attributeHash + (value != null ? value.hashCode() : 0)) * 31;
        ArrayList<DeviceMessage> messages = this.internalMessages;
        return valueHash + (messages != null ? messages.hashCode() : 0);
    }

    /**
     * When this node's attribute matches, its value is returned, with null mapped to "". Otherwise
     * the children are searched, so "" can mean either no match or an empty value.
     */
    public final String findValue(String attribute) {
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        if (Intrinsics.areEqual(this.attribute, attribute)) {
            String value = this.value;
            return value != null ? value : "";
        }
        return findValueIn(this.internalMessages, attribute);
    }

    /**
     * Scans the children in order and returns at the first direct match. It recurses only while
     * result is still empty, so the first non-empty deep result is kept unless a later direct
     * match wins. Example: children [x{b=1}, b=2] searched for b: x's subtree sets result to "1",
     * then the second child matches directly and "2" is returned.
     */
    public final String findValueIn(ArrayList<DeviceMessage> internalMessageList, String attr) {
        Intrinsics.checkNotNullParameter(internalMessageList, "internalMessageList");
        Intrinsics.checkNotNullParameter(attr, "attr");
        String result = "";
        for (DeviceMessage deviceMessage : internalMessageList) {
            if (Intrinsics.areEqual(deviceMessage.attribute, attr)) {
                // String.valueOf turns a null value into the text "null", whereas findValue maps
                // this node's own null value to "".
                return String.valueOf(deviceMessage.value);
            }
            if (result.isEmpty() && deviceMessage.internalMessages.size() > 0) {
                result = findValueIn(deviceMessage.internalMessages, attr);
            }
        }
        return result;
    }

    public final boolean hasAttribute(String attribute) {
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        if (Intrinsics.areEqual(this.attribute, attribute)) {
            return true;
        }
        return containsAttributeIn(this.internalMessages, attribute);
    }

    /**
     * The write order must match the parcel constructor: attribute, value, then the typed child
     * list.
     */
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.attribute);
        dest.writeString(this.value);
        dest.writeTypedList(this.internalMessages);
    }

    public static final class DeviceMessageCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DeviceMessage(parcel);
        }

        public Object[] newArray(int size) {
            return new DeviceMessage[size];
        }

        public DeviceMessageCreator(DefaultConstructorMarker marker) {
        }
    }
}
