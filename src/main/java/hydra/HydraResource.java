/*
 * A Parcelable value that holds a resource string and its target kind, a category id and name,
 * lists of sources and vendor labels, an int action code, a priority and an expiry. writeToParcel
 * and the Parcel constructor must handle the fields in the same order. The target kind travels as
 * its enum name and the action as a name that ResourceCodec converts both ways. equals and
 * hashCode cover all nine fields, while toString leaves out priority and expiry.
 */
package hydra;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.List;
import java.util.Objects;

import codec.ResourceCodec;
import enums.ResourceKinds;

public class HydraResource implements Parcelable {

    /**
     * The Parcel constructor rejects null here, and equals and hashCode call methods on it
     * directly.
     */
    public final String resource;

    public final TargetKind resourceType;

    public final int categoryId;

    public final String categoryName;

    public final List<String> sources;

    public final List<String> vendorLabels;

    /**
     * Stored as an int code but written to a parcel as a name through ResourceCodec.actionName and
     * read back through ResourceCodec.actionValueOf.
     */
    public final int resourceAct;

    public final int priority;

    public final int expiry;

    public enum Operation {
        ADD,
        REMOVE
    }

    public enum TargetKind {
        NONE,
        URL,
        IP,
        DOMAIN
    }

    /**
     * Android rebuilds instances through this static field, so it must keep the name CREATOR.
     */
    public static final Parcelable.Creator<HydraResource> CREATOR = new Parcelable.Creator() {
        @Override
        public HydraResource createFromParcel(Parcel parcel) {
            return new HydraResource(parcel);
        }

        @Override
        public HydraResource[] newArray(int size) {
            return new HydraResource[size];
        }
    };

    public HydraResource(Parcel parcel) {
        // Objects.requireNonNull throws NullPointerException if the parcel held a null string, so
        // a null resource never gets through this path.
        this.resource = (String) Objects.requireNonNull(parcel.readString(), (String) null);
        // valueOf matches the name() written at serialization and throws IllegalArgumentException
        // for a name outside NONE, URL, IP and DOMAIN.
        this.resourceType = TargetKind.valueOf(parcel.readString());
        this.categoryId = parcel.readInt();
        this.categoryName = parcel.readString();
        this.sources = parcel.createStringArrayList();
        this.vendorLabels = parcel.createStringArrayList();
        this.resourceAct = ResourceCodec.actionValueOf(parcel.readString());
        this.priority = parcel.readInt();
        this.expiry = parcel.readInt();
    }

    /**
     * The argument order differs from the field order, with resourceAct before vendorLabels. The
     * lists are kept as passed, so later changes the caller makes to them are visible through this
     * object.
     */
    public HydraResource(String resource, TargetKind resourceType, int categoryId, String categoryName, List<String> sources, int resourceAct, List<String> vendorLabels, int priority, int expiry) {
        this.resource = resource;
        this.resourceType = resourceType;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.sources = sources;
        this.resourceAct = resourceAct;
        this.vendorLabels = vendorLabels;
        this.priority = priority;
        this.expiry = expiry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the check compares getClass exactly, an instance of a subclass is never equal to
        // a plain HydraResource.
        if (obj == null || HydraResource.class != obj.getClass()) {
            return false;
        }
        HydraResource hydraResource = (HydraResource) obj;
        // Only categoryName goes through the null-tolerant Objects.equals. resource, sources and
        // vendorLabels are dereferenced directly.
        return this.categoryId == hydraResource.categoryId && this.priority == hydraResource.priority && this.expiry == hydraResource.expiry && this.resource.equals(hydraResource.resource) && this.resourceType == hydraResource.resourceType && Objects.equals(this.categoryName, hydraResource.categoryName) && this.sources.equals(hydraResource.sources) && this.resourceAct == hydraResource.resourceAct && this.vendorLabels.equals(hydraResource.vendorLabels);
    }

    @Override
    public int hashCode() {
        // The hash is built as a chain in which each step adds a field's hash to the running value
        // and multiplies by 31. The field order is resource, type, id, name, sources, action,
        // labels, priority, expiry.
        int withResource = this.resource.hashCode() * 31;
        int withType = ((this.resourceType.hashCode() + withResource) * 31 + this.categoryId) * 31;
        // The category name is folded in through ResourceCodec.addHash, with the running value and
        // the multiplier 31 passed in.
        int withName = ResourceCodec.addHash(this.categoryName, withType, 31);
        int withSources = (this.sources.hashCode() + withName) * 31;
        int withAct = (ResourceKinds.hashOf(this.resourceAct) + withSources) * 31;
        // The final expiry is added without a further multiplication. Equal objects hash alike
        // because every field used here is also compared in equals.
        return ((this.vendorLabels.hashCode() + withAct) * 31 + this.priority) * 31 + this.expiry;
    }

    @Override
    public String toString() {
        StringBuilder sbV = new StringBuilder("HydraResource{resource='");
        sbV.append(this.resource).append('\'').append(", resourceType=");
        sbV.append(this.resourceType);
        sbV.append(", categoryId=");
        sbV.append(this.categoryId);
        sbV.append(", categoryName='");
        sbV.append(this.categoryName).append('\'').append(", sources=");
        sbV.append(this.sources);
        sbV.append(", vendorLabels=");
        sbV.append(this.vendorLabels);
        sbV.append(", resourceAct=");
        // The action is printed as ResourceCodec.actionToString text rather than the raw int.
        sbV.append(ResourceCodec.actionToString(this.resourceAct));
        sbV.append('}');
        return sbV.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the Parcel constructor exactly. Reordering
        // either side shifts every later field.
        parcel.writeString(this.resource);
        parcel.writeString(this.resourceType.name());
        parcel.writeInt(this.categoryId);
        parcel.writeString(this.categoryName);
        parcel.writeStringList(this.sources);
        parcel.writeStringList(this.vendorLabels);
        parcel.writeString(ResourceCodec.actionName(this.resourceAct));
        parcel.writeInt(this.priority);
        parcel.writeInt(this.expiry);
    }
}
