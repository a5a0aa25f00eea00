/*
 * Reply of both getAddressList and addAddress, with the addresses in a list under the address key
 * so one model serves both calls.
 */
package co.brivedex.shoppingapp.Models.address;

import co.brivedex.shoppingapp.Models.BaseModel.AddressBase;
import co.brivedex.shoppingapp.Models.BaseModel.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Address extends BaseResponse<Address.Results> {

    public static class Results {
        @SerializedName("address")
        @Expose
        private List<AddressBase> address;

        public List<AddressBase> getAddress() {
            return address;
        }
    }
}
