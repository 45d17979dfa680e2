/*
 * Highlights every guarded region of an editor's text buffer in a dedicated highlight layer using
 * one shared light-gray style. Install acts only when the document's buffer is a
 * GuardedTextBuffer: it registers a listener, creates the layer and paints the existing regions.
 * Each guard or unguard notification then rebuilds all highlights from the buffer's full region
 * list. The style is registered once by the static initializer, before any instance runs.
 */
package oracle.javatools.editor.plugins;

import java.awt.Color;
import java.beans.PropertyChangeEvent;

import oracle.javatools.buffer.GuardedTextBuffer;
import oracle.javatools.buffer.GuardedTextBufferListener;
import oracle.javatools.buffer.OffsetRegion;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.resource.BundleHelper;

/** A <code>EditorPlugin</code> that displays all guarded regions
  * within a guarded document. The highlighted regions include the
  * line terminators that denoted the region endpoint.
  */
public final class GuardedHighlightPlugin
  implements EditorPlugin
{
  public static final String GUARDED_HIGHLIGHT_NAME = "guarded-highlight";
  public static final int DEFAULT_GUARDED_PRIORITY = 90;
  
  //------------------------------------------------------------------------
  //  GUARDED TEXT BUFFER LISTENER IMPLEMENTATION
  //------------------------------------------------------------------------
  private class Listener
    implements GuardedTextBufferListener
  {
    /**
     * The offset and length are ignored; any change rebuilds the whole layer.
     */
    public void guarded(int offset, int length)
    {
      updateHighlights();
    }
    
    public void unguarded(int offset, int length)
    {
      updateHighlights();
    }
  }

  //------------------------------------------------------------------------
  //  EDITORPLUGIN IMPLEMENTATION
  //------------------------------------------------------------------------
  public void install(BasicEditorPane editor)
  {
    BasicDocument doc = (BasicDocument) editor.getDocument();
    // For an unguarded buffer nothing is stored, so deinstall does nothing and no highlight is
    // ever drawn.
    if (doc.getTextBuffer() instanceof GuardedTextBuffer)
    {
      guardedBuffer = (GuardedTextBuffer)doc.getTextBuffer();     
      guardedBuffer.addGuardedTextBufferListener(listener);
      highlightLayer = editor.createHighlightLayer();
      // Paints regions that were already guarded before the plugin was installed.
      updateHighlights();
    }    
  }
  
  public void deinstall(BasicEditorPane editor)
  {
    if (guardedBuffer != null)
    {
      guardedBuffer.removeGuardedTextBufferListener(listener);
      editor.destroyHighlightLayer(highlightLayer);
      // Clearing the buffer reference makes a repeated deinstall do nothing.
      guardedBuffer = null;
    }
  }
  
  public void propertyChange(PropertyChangeEvent evt)
  {
  }

  //------------------------------------------------------------------------
  //  PRIVATE METHODS
  //------------------------------------------------------------------------
  private void updateHighlights()
  {
    // Clearing first keeps a rebuild from stacking duplicate highlights on regions still guarded.
    highlightLayer.removeAllHighlights();
    for (OffsetRegion region : guardedBuffer.getRegions())
    {
      // The end is one past the region's end offset, so the highlight covers its last character; a
      // region ending at 19 is highlighted up to 20.
      int end = region.getEndOffset() + 1;
      int line = guardedBuffer.getLineMap().getLineFromOffset(end);
      guardedBuffer.getLineMap().getLineEndOffset(line);
      highlightLayer.addHighlight(highlightStyle, region.getStartOffset(), end);
    }
  }

  //------------------------------------------------------------------------
  //  MEMBER VARIABLES
  //------------------------------------------------------------------------
  private GuardedTextBuffer guardedBuffer;
  private final Listener listener = new Listener();  
  private HighlightLayer highlightLayer;
  /**
   * Shared by all instances and replaced whenever registerHighlights runs.
   */
  private static HighlightStyle highlightStyle;
  
  static
  {
    registerHighlights();
  }

  /**
   *  Registers the highlight used for guarded regions.
   */
  public static void registerHighlights() {
    // Get the highlight registry.
    EditorProperties properties = EditorProperties.getProperties();
    HighlightRegistry registry = properties.getHighlightRegistry();
    // Get the resource bundle.
    BundleHelper resources = EditorProperties.getEditorBundle();
    // Generate the highlight styles.
    String name = resources.getString("GUARDED_HIGHLIGHT");
    // The display name comes from the editor bundle; the style gets priority 90 and a fixed
    // background of RGB 230, 230, 230.
    highlightStyle = registry.createStyle(GUARDED_HIGHLIGHT_NAME, name, true,
                                          DEFAULT_GUARDED_PRIORITY, null, new Color(230, 230, 230));
  }

}
