/*
 * An empty style value that TemplateView.setStyles accepts; its Builder carries no settings, so
 * every build returns a fresh instance with no options.
 */
package fileexplorer.filemanager.file.explorer.AdsModule;

/**
 * The look of a TemplateView. Built with no options, it keeps the template's default look.
 */
public class NativeTemplateStyle {

    public static class Builder {

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
