package events;

/**
 * Posted by GameAssets once the second package is loaded and GameAssets.isLoaded() is true.
 */
public class ResourcesLoadedEvent {
}
