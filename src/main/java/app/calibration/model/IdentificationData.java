/*
 * Holds an identification record: a login, three name parts and an organization, with an optional
 * id. The flag constructor nulls selected fields by bit, and the no-argument constructor uses it
 * to produce an instance with every field null. equals and hashCode cover all six fields.
 */
package app.calibration.model;

import app.util.StringHelper;

public final class IdentificationData {
    /**
     * id and login are the only mutable fields, and both feed equals and hashCode, so setting them
     * changes the hash.
     */
    public Long id;
    public String login;
    public final String name;
    public final String surName;
    public final String secondName;
    public final String organization;

    public IdentificationData(final Long id, final String login, final String name, final String surName, final String secondName, final String organization) {
        super();
        this.id = id;
        this.login = login;
        this.name = name;
        this.surName = surName;
        this.secondName = secondName;
        this.organization = organization;
    }

    // Default-argument constructor: id always starts out null
    public IdentificationData(Long id, String login, String name, String surName, String secondName, String organization, int flags) {
        // Bits 2, 4, 8, 16 and 32 null out login, name, surName, secondName and organization in
        // that order; bit 1 and the id argument have no effect. For example, flags 6 nulls login
        // and name but keeps surName, secondName and organization.
        this(null,
                (flags & 2) != 0 ? null : login,
                (flags & 4) != 0 ? null : name,
                (flags & 8) != 0 ? null : surName,
                (flags & 16) != 0 ? null : secondName,
                (flags & 32) != 0 ? null : organization);
    }

    public IdentificationData() {
        // 63 sets every field bit, so all six fields, id included, are null.
        this(null, null, null, null, null, null, 63);
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof IdentificationData)) {
            return false;
        } else {
            IdentificationData other = (IdentificationData)o;
            return !k.q.b.g_2.a(this.id, other.id) ? false : (!k.q.b.g_2.a(this.login, other.login) ? false : (!k.q.b.g_2.a(this.name, other.name) ? false : (!k.q.b.g_2.a(this.surName, other.surName) ? false : (!k.q.b.g_2.a(this.secondName, other.secondName) ? false : k.q.b.g_2.a(this.organization, other.organization)))));
        }
    }

    /**
     * Folds the six fields with multiplier 31, counting null as 0.
     */
    public int hashCode() {
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (login != null ? login.hashCode() : 0)) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (surName != null ? surName.hashCode() : 0)) * 31;
        result = (result + (secondName != null ? secondName.hashCode() : 0)) * 31;
        return result + (organization != null ? organization.hashCode() : 0);
    }

    public String toString() {
        return StringHelper.appendBoth(StringHelper.newBuilderWith("IdentificationData(id=").append(id).append(", login=").append(login).append(", name=").append(name).append(", surName=").append(surName).append(", secondName=").append(secondName).append(", organization="), organization, ")");
    }
}
