/*
 * Holds one person's name, details text and encoded image bytes, as used for a card and passed in
 * intent extras to the detail screen. The array is stored and returned as given, without a copy.
 */
package ar.privarix.tindrchat2019;

public class Profile {
    String name = "";
    String details = "";
    byte[] imageBytes;

    public Profile(String name, String details, byte[] imageBytes){
        this.name = name;
        this.imageBytes = imageBytes;
        this.details = details;
    }

    public String getDetails() {
        return details;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }

    public String getName() {
        return name;
    }
}
