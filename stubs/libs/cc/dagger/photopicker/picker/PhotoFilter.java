// Stand-in for cc.dagger PhotoPicker's PhotoFilter (not served here): the size filter the app sets;
// the system picker the stand-in opens does not apply it.
package cc.dagger.photopicker.picker;

public class PhotoFilter {
    int minHeight;
    int minWidth;

    public static PhotoFilter build() {
        return new PhotoFilter();
    }

    public PhotoFilter minHeight(int minHeight) {
        this.minHeight = minHeight;
        return this;
    }

    public PhotoFilter minWidth(int minWidth) {
        this.minWidth = minWidth;
        return this;
    }
}
