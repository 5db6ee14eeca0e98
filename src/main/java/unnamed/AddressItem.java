package unnamed;

/**
 * One pincode row of the address pickers (GetCityPinCodeJson and GetAddressDetails), shown by
 * PincodeListAdapter. The codes are the city and state codes the server sends with a pincode.
 */
public class AddressItem {
    public long pincode;
    // Empty rather than null: the pincode filter calls startsWith on area and taluk.
    public String area = "";
    public String taluk = "";
    public String city;
    public String state;
    public long cityCode;
    public long stateCode;

    public AddressItem() {
    }
}
