/*
 * Carries one SideFeatures.Feature_values, whose only field is its string value, across an Android
 * Parcel through Parceler's ParcelWrapper contract. write and read share an IdentityCollection for
 * the pass, so an instance met twice is sent once and then by key; SideFeatures$$Parcelable calls
 * both static methods for each element of its list.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import co.brivedex.shoppingapp.Models.BaseModel.SideFeatures.Feature_values;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SideFeatures$Feature_values$$Parcelable implements Parcelable, ParcelWrapper<Feature_values> {
  private Feature_values feature_values$$0;

  public SideFeatures$Feature_values$$Parcelable(Feature_values feature_values$$2) {
    feature_values$$0 = feature_values$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(feature_values$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(Feature_values feature_values, Parcel parcel, int flags, IdentityCollection identity) {
    // A key other than -1 means this value object was already written in this pass, so only that
    // key is emitted.
    int identity2 = identity.getKey(feature_values);
    if (identity2 != -1) {
      parcel.writeInt(identity2);
    } else {
      parcel.writeInt(identity.put(feature_values));
      // The string goes out as is, null included, since Parcel.writeString accepts null.
      parcel.writeString(feature_values.getValue());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Feature_values getParcel() {
    return feature_values$$0;
  }

  public static Feature_values read(Parcel parcel, IdentityCollection identity) {
    int id = parcel.readInt();
    if (identity.containsKey(id)) {
      // An instance whose key is still reserved is mid-construction, so reading stops with an
      // exception.
      if (identity.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Feature_values) identity.get(id);
    }
    int realId = identity.reserve();
    Feature_values feature_values = new Feature_values();
    // Stored under a freshly reserved key before its field is read, then again under the stream
    // key once filled.
    identity.put(realId, feature_values);
    feature_values.setValue(parcel.readString());
    identity.put(id, feature_values);
    return feature_values;
  }

  public final static Creator<SideFeatures$Feature_values$$Parcelable> CREATOR = new Creator<SideFeatures$Feature_values$$Parcelable>() {
    @Override
    public SideFeatures$Feature_values$$Parcelable createFromParcel(Parcel parcel) {
      return new SideFeatures$Feature_values$$Parcelable(SideFeatures$Feature_values$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public SideFeatures$Feature_values$$Parcelable[] newArray(int size) {
      return new SideFeatures$Feature_values$$Parcelable[size];
    }
  };
}
