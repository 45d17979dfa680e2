package oracle.javatools.util;

import java.util.ResourceBundle;

/**
 * Controls for loading the translated resource bundles.
 */
public final class TranslationControl {

    private TranslationControl() {
    }

    /**
     * Returns a control that looks up bundles only as classes (the
     * <code>ListResourceBundle</code>s of the resource packages), without
     * searching for properties files.
     */
    public static ResourceBundle.Control getClassFormatTranslationControl() {
        return ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_CLASS);
    }
}
