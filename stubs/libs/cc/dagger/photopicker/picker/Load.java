// Stand-in for cc.dagger PhotoPicker's Load (not served here): the chained picker options; the
// system picker the stand-in opens has no grid or camera option.
package cc.dagger.photopicker.picker;

public class Load {
    PhotoFilter filter;
    int gridColumns;
    boolean showCamera;

    public Load filter(PhotoFilter filter) {
        this.filter = filter;
        return this;
    }

    public Load gridColumns(int columns) {
        this.gridColumns = columns;
        return this;
    }

    public Load showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public SingleSelect single() {
        return new SingleSelect();
    }
}
