/*
 * Carries a SideFeatures object across an Android Parcel: write emits a key, the title and then
 * the feature values list, and read takes them back in that same order. One IdentityCollection per
 * pass lets an instance met again be sent as its key alone, and each value in the list goes
 * through SideFeatures$Feature_values$$Parcelable with that same collection.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class SideFeatures$$Parcelable implements Parcelable, ParcelWrapper<SideFeatures> {
  private SideFeatures sideFeatures$$0;

  public SideFeatures$$Parcelable(SideFeatures sideFeatures$$2) {
    sideFeatures$$0 = sideFeatures$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(sideFeatures$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(SideFeatures sideFeatures, Parcel parcel, int flags, IdentityCollection identity) {
    // -1 means this instance has not been written in this pass; any other value is its earlier key
    // and is the only thing written.
    int identity2 = identity.getKey(sideFeatures);
    if (identity2 != -1) {
      parcel.writeInt(identity2);
    } else {
      parcel.writeInt(identity.put(sideFeatures));
      parcel.writeString(sideFeatures.getFeature_title());
      // A null list is marked with -1 so read restores null; an empty list writes 0 and no
      // elements.
      if (sideFeatures.getFeature_value() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(sideFeatures.getFeature_value().size());
        for (SideFeatures.Feature_values feature_values : sideFeatures.getFeature_value()) {
          SideFeatures$Feature_values$$Parcelable.write(feature_values, parcel, flags, identity);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SideFeatures getParcel() {
    return sideFeatures$$0;
  }

  public static SideFeatures read(Parcel parcel, IdentityCollection identity) {
    int id = parcel.readInt();
    if (identity.containsKey(id)) {
      // A reserved key belongs to an instance still being built, so the read stops with an
      // exception instead of handing it out.
      if (identity.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SideFeatures) identity.get(id);
    }
    int realId = identity.reserve();
    SideFeatures sideFeatures = new SideFeatures();
    identity.put(realId, sideFeatures);
    sideFeatures.setFeature_title(parcel.readString());
    ArrayList<SideFeatures.Feature_values> list1;
    int count1 = parcel.readInt();
    // Any negative count, not just -1, yields a null list; a count of 2 reads two Feature_values.
    if (count1 < 0) {
      list1 = null;
    } else {
      list1 = new ArrayList<>(count1);
      for (int i = 0; i < count1; i++) {
        SideFeatures.Feature_values feature_values = SideFeatures$Feature_values$$Parcelable.read(parcel, identity);
        list1.add(feature_values);
      }
    }
    sideFeatures.setFeature_value(list1);
    // Recording the object under the stream key lets later references to that key return this same
    // object.
    identity.put(id, sideFeatures);
    return sideFeatures;
  }

  public final static Creator<SideFeatures$$Parcelable> CREATOR = new Creator<SideFeatures$$Parcelable>() {
    @Override
    public SideFeatures$$Parcelable createFromParcel(Parcel parcel) {
      return new SideFeatures$$Parcelable(SideFeatures$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public SideFeatures$$Parcelable[] newArray(int size) {
      return new SideFeatures$$Parcelable[size];
    }
  };
}
