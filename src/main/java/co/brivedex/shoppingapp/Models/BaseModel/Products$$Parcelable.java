/*
 * Moves a Products object across an Android Parcel through Parceler's ParcelWrapper contract:
 * writeToParcel hands the wrapped object to the static write, and CREATOR rebuilds it through the
 * static read. Both sides share one IdentityCollection per pass, so an instance met twice is
 * written once and afterwards referenced by its key. Nested models are handed to their own wrapper
 * classes with that same collection. Read must consume values in exactly the order write emits
 * them, because a Parcel is a flat sequential stream with no field names.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Products$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<Products> {
    private Products products$$0;

    public Products$$Parcelable(Products products$$2) {
        this.products$$0 = products$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per top-level write means repeat detection spans only this
        // one parcel.
        write(this.products$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(Products products, Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
        // A value other than -1 means this instance was already written in this pass, so only its
        // key goes out and the reader resolves it to the object it already built.
        int identity = identityCollection.getKey(products);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The key from put is written first, then every field in a fixed order that read mirrors
        // line for line.
        parcel.writeInt(identityCollection.put(products));
        parcel.writeString(products.getCatalog());
        parcel.writeString(products.getCreated_at());
        parcel.writeString(products.getDescription());
        parcel.writeInt(products.getTax_included());
        parcel.writeString(products.getCover());
        // Lists are written as a length followed by each element; -1 marks a null list so read can
        // tell null from empty, where the length is 0 and no elements follow.
        if (products.getSelectedFeatures() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(products.getSelectedFeatures().size());
            for (SelectedFeatures selectedFeatures : products.getSelectedFeatures()) {
                SelectedFeatures$$Parcelable.write(selectedFeatures, parcel, flags, identityCollection);
            }
        }
        parcel.writeString(products.getSale_date());
        parcel.writeInt(products.getCount_in_box());
        parcel.writeInt(products.getIs_bookmarked());
        parcel.writeInt(products.getRemain_days());
        parcel.writeInt(products.getId());
        parcel.writeString(products.getPallet_code());
        parcel.writeString(products.getUnique_code());
        // Booleans travel as ints: true becomes 1 and false becomes 0.
        parcel.writeInt(products.isSelected() ? 1 : 0);
        // Nested objects go through their own wrapper's write with the same identity collection,
        // so an instance reached twice in the graph is written only once.
        ProductGroup$$Parcelable.write(products.getGroup(), parcel, flags, identityCollection);
        parcel.writeString(products.getProduct_model());
        parcel.writeInt(products.getExisting_number());
        if (products.getImages() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(products.getImages().size());
            for (Images image : products.getImages()) {
                Images$$Parcelable.write(image, parcel, flags, identityCollection);
            }
        }
        parcel.writeInt(products.isCbSelected() ? 1 : 0);
        parcel.writeInt(products.getIs_visible());
        parcel.writeInt(products.getIs_active());
        parcel.writeInt(products.getDecimal_shopping());
        parcel.writeString(products.getBrief_description());
        // count is a double, so a fractional quantity such as 2.5 survives the round trip.
        parcel.writeDouble(products.getCount());
        parcel.writeString(products.getKey_words());
        parcel.writeInt(products.getPriority());
        Markets$$Parcelable.write(products.getMarket(), parcel, flags, identityCollection);
        parcel.writeString(products.getExpire_date());
        parcel.writeInt(products.getIs_offer());
        parcel.writeString(products.getName());
        CountUnit$$Parcelable.write(products.getCount_unit(), parcel, flags, identityCollection);
        FullPrice$$Parcelable.write(products.getFull_price(), parcel, flags, identityCollection);
        if (products.getSide_features() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(products.getSide_features().size());
            for (SideFeatures sideFeatures : products.getSide_features()) {
                SideFeatures$$Parcelable.write(sideFeatures, parcel, flags, identityCollection);
            }
        }
        parcel.writeString(products.getCustomer());
        Status$$Parcelable.write(products.getStatus(), parcel, flags, identityCollection);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Products getParcel() {
        return this.products$$0;
    }

    /**
     * Rebuilds a Products from the parcel, either returning an instance already read in this pass
     * or creating and filling a new one.
     */
    public static Products read(Parcel parcel, org.parceler.IdentityCollection identityCollection) {
        ArrayList<SelectedFeatures> selectedFeatures;
        ArrayList<Images> images;
        // The first int is the key the writer recorded for this instance.
        int id = parcel.readInt();
        if (identityCollection.containsKey(id)) {
            // A key that is reserved but not yet filled belongs to an instance still under
            // construction, so reading stops with an exception rather than return it.
            if (identityCollection.isReserved(id)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Products) identityCollection.get(id);
        }
        // The empty instance is stored under a freshly reserved key before any field is read, so
        // this key is taken before nested objects reserve their own.
        int realId = identityCollection.reserve();
        Products products = new Products();
        identityCollection.put(realId, products);
        products.setCatalog(parcel.readString());
        products.setCreated_at(parcel.readString());
        products.setDescription(parcel.readString());
        products.setTax_included(parcel.readInt());
        products.setCover(parcel.readString());
        // A negative count restores null, 0 gives an empty list, and a count of 3 reads exactly
        // three nested SelectedFeatures before moving on to sale_date.
        int selectedFeaturesCount = parcel.readInt();
        ArrayList<SideFeatures> sideFeatures = null;
        if (selectedFeaturesCount < 0) {
            selectedFeatures = null;
        } else {
            selectedFeatures = new ArrayList<>(selectedFeaturesCount);
            for (int i = 0; i < selectedFeaturesCount; i++) {
                selectedFeatures.add(SelectedFeatures$$Parcelable.read(parcel, identityCollection));
            }
        }
        products.setSelectedFeatures(selectedFeatures);
        products.setSale_date(parcel.readString());
        products.setCount_in_box(parcel.readInt());
        products.setIs_bookmarked(parcel.readInt());
        products.setRemain_days(parcel.readInt());
        products.setId(parcel.readInt());
        products.setPallet_code(parcel.readString());
        products.setUnique_code(parcel.readString());
        // Only the value 1 becomes true; 0 or any other int gives false.
        products.setSelected(parcel.readInt() == 1);
        products.setGroup(ProductGroup$$Parcelable.read(parcel, identityCollection));
        products.setProduct_model(parcel.readString());
        products.setExisting_number(parcel.readInt());
        int imagesCount = parcel.readInt();
        if (imagesCount < 0) {
            images = null;
        } else {
            images = new ArrayList<>(imagesCount);
            for (int i = 0; i < imagesCount; i++) {
                images.add(Images$$Parcelable.read(parcel, identityCollection));
            }
        }
        products.setImages(images);
        products.setCbSelected(parcel.readInt() == 1);
        products.setIs_visible(parcel.readInt());
        products.setIs_active(parcel.readInt());
        products.setDecimal_shopping(parcel.readInt());
        products.setBrief_description(parcel.readString());
        products.setCount(parcel.readDouble());
        products.setKey_words(parcel.readString());
        products.setPriority(parcel.readInt());
        products.setMarket(Markets$$Parcelable.read(parcel, identityCollection));
        products.setExpire_date(parcel.readString());
        products.setIs_offer(parcel.readInt());
        products.setName(parcel.readString());
        products.setCount_unit(CountUnit$$Parcelable.read(parcel, identityCollection));
        products.setFull_price(FullPrice$$Parcelable.read(parcel, identityCollection));
        // Unlike the two lists above, sideFeatures starts as null and is replaced only for a count
        // of 0 or more, which yields the same outcome.
        int sideFeaturesCount = parcel.readInt();
        if (sideFeaturesCount >= 0) {
            sideFeatures = new ArrayList<>(sideFeaturesCount);
            for (int i = 0; i < sideFeaturesCount; i++) {
                sideFeatures.add(SideFeatures$$Parcelable.read(parcel, identityCollection));
            }
        }
        products.setSide_features(sideFeatures);
        products.setCustomer(parcel.readString());
        products.setStatus(Status$$Parcelable.read(parcel, identityCollection));
        // The finished object is also recorded under the key read from the stream, so a later
        // occurrence of that key returns this instance.
        identityCollection.put(id, products);
        return products;
    }

    /**
     * Android calls CREATOR to rebuild the wrapper; each call reads with a new IdentityCollection,
     * matching the fresh collection that writeToParcel uses.
     */
    public static final Creator<Products$$Parcelable> CREATOR = new Creator<Products$$Parcelable>() {
        @Override
        public Products$$Parcelable createFromParcel(Parcel parcel) {
            return new Products$$Parcelable(Products$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public Products$$Parcelable[] newArray(int size) {
            return new Products$$Parcelable[size];
        }
    };
}
