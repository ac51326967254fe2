package location;

/** EventBus events about the location: the selected city changed, a location fix succeeded or failed. */
public class LocationEventBus {
    public static class UpDateLocation {
    }

    public static class OnLocationSuccess {
    }

    public static class OnLocationFail {
    }
}
