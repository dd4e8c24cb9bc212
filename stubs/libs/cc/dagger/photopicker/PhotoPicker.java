// Stand-in for cc.dagger PhotoPicker (not served here): entry point of the single-photo pick chain.
// The result comes back as an ArrayList<String> of paths under EXTRA_RESULT for REQUEST_SELECTED.
package cc.dagger.photopicker;

import cc.dagger.photopicker.picker.Load;

public class PhotoPicker {
    public static final int REQUEST_SELECTED = 201;
    public static final String EXTRA_RESULT = "select_result";

    public static Load load() {
        return new Load();
    }
}
