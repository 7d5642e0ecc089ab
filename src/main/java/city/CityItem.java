package city;

/**
 * One area of a country with its STD (trunk) code and the country's image.
 */
public class CityItem {
    public String name;
    public int phoneCode;
    public String imageUri;
}
