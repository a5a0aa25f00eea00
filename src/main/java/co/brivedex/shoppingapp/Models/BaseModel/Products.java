/*
 * Models one product as Gson fills it from JSON, with each annotated field bound to the key named
 * in its SerializedName. Plain getters and setters expose the fields, and the setters are what
 * Products$$Parcelable uses to rebuild an instance from a Parcel, so a field added here needs a
 * matching write and read there. Three fields carry no Gson annotation and are set only through
 * their setters, for example by the parcel reader. Equality and hashing rest on id alone.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Relies on the default no-argument constructor, since the parcel reader creates instances with
 * new Products().
 */
public class Products {
    @SerializedName("cover")
    @Expose
    private String cover;

    /**
     * Null when the JSON has no images; the parcel writer keeps that null apart from an empty
     * list.
     */
    @SerializedName("images")
    @Expose
    private List<Images> images;

    @SerializedName("brief_description")
    @Expose
    private String brief_description;

    /**
     * Flags such as is_offer, is_active, is_visible, is_bookmarked and tax_included are stored as
     * ints exactly as received, not as booleans, and are parcelled with writeInt.
     */
    @SerializedName("is_offer")
    @Expose
    private int is_offer;

    @SerializedName("catalog")
    @Expose
    private String catalog;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("pallet_code")
    @Expose
    private String pallet_code;

    /**
     * Nested objects such as market, group, count_unit, full_price and status are Gson-mapped
     * types of their own and are parcelled by their own wrappers.
     */
    @SerializedName("market")
    @Expose
    private Markets market;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("key_words")
    @Expose
    private String key_words;

    @SerializedName("product_model")
    @Expose
    private String product_model;

    @SerializedName("side_features")
    @Expose
    private List<SideFeatures> side_features;

    /**
     * Dates such as created_at, sale_date and expire_date stay as the raw JSON strings; nothing
     * here parses them.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;

    @SerializedName("group")
    @Expose
    private ProductGroup group;

    @SerializedName("customer")
    @Expose
    private String customer;

    @SerializedName("count_in_box")
    @Expose
    private int count_in_box;

    @SerializedName("count_unit")
    @Expose
    private CountUnit count_unit;

    @SerializedName("full_price")
    @Expose
    private FullPrice full_price;

    @SerializedName("is_active")
    @Expose
    private int is_active;

    @SerializedName("unique_code")
    @Expose
    private String unique_code;

    @SerializedName("priority")
    @Expose
    private int priority;

    @SerializedName("decimal_shopping")
    @Expose
    private int decimal_shopping;

    @SerializedName("is_bookmarked")
    @Expose
    private int is_bookmarked;

    @SerializedName("tax_included")
    @Expose
    private int tax_included;

    @SerializedName("sale_date")
    @Expose
    private String sale_date;

    @SerializedName("remain_days")
    @Expose
    private int remain_days;

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("is_visible")
    @Expose
    private int is_visible;

    @SerializedName("expire_date")
    @Expose
    private String expire_date;

    @SerializedName("existing_number")
    @Expose
    private int existing_number;


    /**
     * The Java name differs from the JSON key product_side_features; only the SerializedName value
     * ties them together.
     */
    @SerializedName("product_side_features")
    @Expose
    private List<SelectedFeatures> selectedFeatures;


    private boolean cbSelected;
/**
 * count is a double, so fractional quantities such as 1.5 fit.
 */
private double count;
private boolean isSelected;

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public String getCover() {
        return cover;
    }

    public List<Images> getImages() {
        return images;
    }

    public String getBrief_description() {
        return brief_description;
    }

    public int getIs_offer() {
        return is_offer;
    }

    public String getCatalog() {
        return catalog;
    }

    /**
     * id is the only field that equals and hashCode read.
     */
    public int getId() {
        return id;
    }

    public String getPallet_code() {
        return pallet_code;
    }

    public Markets getMarket() {
        return market;
    }

    public String getDescription() {
        return description;
    }

    public String getKey_words() {
        return key_words;
    }

    public String getProduct_model() {
        return product_model;
    }

    public List<SideFeatures> getSide_features() {
        return side_features;
    }

    public String getCreated_at() {
        return created_at;
    }

    public ProductGroup getGroup() {
        return group;
    }

    public CountUnit getCount_unit() {
        return count_unit;
    }

    public int getIs_active() {
        return is_active;
    }

    public String getUnique_code() {
        return unique_code;
    }

    public int getPriority() {
        return priority;
    }

    public int getDecimal_shopping() {
        return decimal_shopping;
    }

    public int getIs_bookmarked() {
        return is_bookmarked;
    }

    public int getTax_included() {
        return tax_included;
    }

    public String getSale_date() {
        return sale_date;
    }

    public int getRemain_days() {
        return remain_days;
    }

    public Status getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public int getIs_visible() {
        return is_visible;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public FullPrice getFull_price() {
        return full_price;
    }

    public int getCount_in_box() {
        return count_in_box;
    }

    public String getCustomer() {
        return customer;
    }

    public int getExisting_number() {
        return existing_number;
    }

    public boolean isCbSelected() {
        return cbSelected;
    }

    /**
     * Setters store the given value with no checks; null and negative values are accepted as is.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setBrief_description(String brief_description) {
        this.brief_description = brief_description;
    }

    public void setIs_offer(int is_offer) {
        this.is_offer = is_offer;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPallet_code(String pallet_code) {
        this.pallet_code = pallet_code;
    }

    public void setMarket(Markets market) {
        this.market = market;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setKey_words(String key_words) {
        this.key_words = key_words;
    }

    public void setProduct_model(String product_model) {
        this.product_model = product_model;
    }

    /**
     * Stores the list reference it is given, so later changes to that list show through
     * getSide_features.
     */
    public void setSide_features(List<SideFeatures> side_features) {
        this.side_features = side_features;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGroup(ProductGroup group) {
        this.group = group;
    }

    public void setCount_in_box(int count_in_box) {
        this.count_in_box = count_in_box;
    }

    public void setCount_unit(CountUnit count_unit) {
        this.count_unit = count_unit;
    }

    public void setFull_price(FullPrice full_price) {
        this.full_price = full_price;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDecimal_shopping(int decimal_shopping) {
        this.decimal_shopping = decimal_shopping;
    }

    public void setIs_bookmarked(int is_bookmarked) {
        this.is_bookmarked = is_bookmarked;
    }

    public void setTax_included(int tax_included) {
        this.tax_included = tax_included;
    }

    public void setSale_date(String sale_date) {
        this.sale_date = sale_date;
    }

    public void setRemain_days(int remain_days) {
        this.remain_days = remain_days;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setIs_visible(int is_visible) {
        this.is_visible = is_visible;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setExisting_number(int existing_number) {
        this.existing_number = existing_number;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public void setCbSelected(boolean cbSelected) {
        this.cbSelected = cbSelected;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * equal if ids are equal
     */
    @Override
    public int hashCode() {
        // Returning id directly keeps hashCode consistent with equals: two products with id 7 give
        // the same hash and compare equal.
        return id;
    }

    /**
     * Any two Products with the same id are equal even if name, count or selection differ, so
     * adding a second product with id 7 to a HashSet leaves the first one in place.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof Products)) {
            return false;
        }
        return ((Products) obj).id == id;
    }

    /**
     * isSelected and cbSelected are separate flags; each has its own getter and setter and is
     * parcelled as its own int.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns the stored reference, which is null when the JSON lacked product_side_features and
     * nothing was set since.
     */
    public List<SelectedFeatures> getSelectedFeatures() {
        return selectedFeatures;
    }

    public void setSelectedFeatures(List<SelectedFeatures> selectedFeatures) {
        this.selectedFeatures = selectedFeatures;
    }
}
