/*
 * Event with an optional image path; the no-argument constructor leaves it null, so getImage then
 * returns null.
 */
package events;

/**
 * The location header changes; without an image the current location's image is shown.
 */
public class LocationEvent {
    String image;

    public LocationEvent() {
    }

    public LocationEvent(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
