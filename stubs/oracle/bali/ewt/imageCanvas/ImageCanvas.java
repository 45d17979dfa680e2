// Stand-in for the outside oracle.bali.ewt.imageCanvas.ImageCanvas, which can't be had here; used
// by NiceListRenderer.
package oracle.bali.ewt.imageCanvas;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.JComponent;

/**
 * A component that shows an image at its natural size; its preferred size is the image's size.
 */
public class ImageCanvas extends JComponent {
    private Image _image;

    public void setImage(Image image) {
        _image = image;
        revalidate();
        repaint();
    }

    public Dimension getPreferredSize() {
        if (isPreferredSizeSet())
            return super.getPreferredSize();
        Insets in = getInsets();
        int w = _image == null ? 0 : Math.max(0, _image.getWidth(this));
        int h = _image == null ? 0 : Math.max(0, _image.getHeight(this));
        return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
    }

    protected void paintComponent(Graphics g) {
        if (_image != null) {
            Insets in = getInsets();
            g.drawImage(_image, in.left, in.top, this);
        }
    }
}
