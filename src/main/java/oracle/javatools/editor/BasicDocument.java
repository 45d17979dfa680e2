package oracle.javatools.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.Segment;
import javax.swing.text.StyleConstants;
import javax.swing.undo.UndoableEdit;

import oracle.javatools.buffer.GuardedException;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.editor.language.DocumentRenderer;
import oracle.javatools.editor.language.LanguageModule;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.NumberRange;
import oracle.javatools.util.Log;

/**
An implementation of the  Document interface for plain text content.
<p>
A document is backed by a <code>TextBuffer</code>. Changes in the
<code>TextBuffer</code> result in the notification of document listeners,
and state changes in the <code>TextBuffer</code> result in property
change notifications.
<p>
A <code>BasicDocument</code> answers queries for the lines within the
document using the <code>LineMap</code> of its <code>TextBuffer</code>.
<p>
<b>Document Locking</b>
<p>The <code>TextBuffer</code> that backs a 
<code>BasicDocument</code> provides the read and write locking used
in the implementation of queries and modifications.

@see TextBuffer
 */
public class BasicDocument implements Document, TextBufferListener, PropertyChangeListener {

  /**
   Creates a <code>BasicDocument</code> with a new
   <code>TextBuffer</code> and the default <code>LanguageSupport</code>.
 */
  public BasicDocument() {
    // The cast selects the TextBuffer constructor. A bare null would be ambiguous with the String
    // constructor.
    this((TextBuffer) null);
  }

  /**
   Creates a <code>BasicDocument</code> with a new
   <code>TextBuffer</code> and defines its <code>LanguageSupport</code>
   according to the document fileName.
   @param fileName The String that names the content type of the
   associated document.
   */
  public BasicDocument(String fileName) {
    this(fileName, null);
  }

  /**
   Creates a <code>BasicDocument</code> with a provided
   <code>TextBuffer</code> and a <code>LanguageSupport</code>
   chosen according to the document fileName.
   @param fileName The String naming the content type of the document.
   @param buffer A data source for Document content.
   */
  public BasicDocument(String fileName, TextBuffer buffer) {
    this(buffer);

    // This replaces the default support that the delegated constructor installed.
    setLanguageSupport(fileName);
  }

  /**
         Creates a <code>BasicDocument</code> with a default
         <code>LanguageSupport</code> and with a provided
         <code>TextBuffer</code>. 
         @param buffer A data source for Document content.
         */
  public BasicDocument(TextBuffer buffer) {
    // A null buffer is replaced by a fresh one from the factory.
    if (buffer==null)
        buffer  = TextBufferFactory.createTextBuffer();
    
    textBuffer = buffer;

    // Registers for the insertUpdate, removeUpdate and attributeUpdate callbacks that drive all
    // document events.
    textBuffer.addTextBufferListener(this);

    rootElements = new Element[]{new RootElement()};
    this.properties = new HashMap<Object, Object>(5);
    this.docListenerList = new CopyOnWriteArrayList<DocumentListener>();
    this.prePostListenerList = new CopyOnWriteArrayList<PrePostDocumentListener>();
    this.undoListenerList = new CopyOnWriteArrayList<UndoableEditListener>();
    isComposedTextInput = false;

    // Grab ahold of the singleton editor properties. These are used if
    // this doc doesn't have a particular property set.

    EditorProperties properties = EditorProperties.getProperties();

    // Let the editor properties singleton object notify us if any of
    // the properties change.

    properties.addPropertyChangeListener(this);
    // This must exist before setLanguageSupport below, which fires a property change through it.
    changeSupport = new WeakPropertyChangeSupport(this);

    // Grab the flag which, if unset or true, tells us we can disassemble
    // the undoable edit events and reuse the pieces, rather than
    // allocating new ones for each event.

    Object value = getProperty(REUSE_UNDOABLE_EDIT);

    // Read once here. No language support is installed yet and the document map is empty, so only
    // the editor properties can supply the value. Changing the property later does not switch
    // modes.
    reuseUndoEvent = (value == null || value.equals(Boolean.TRUE));

      // Set up the document's language support with a default
      // LanguageSupport object

    setLanguageSupport(LanguageModule.createDefaultSupport());
  }

  /**
   * Answers null when no composed text is marked. The returned NumberRange is shared and
   * overwritten by the next call, so a caller that keeps it must copy the values.
   */
  protected NumberRange getComposedTextRange() {
    // If there isn't any composed text range, answer null.

    if (startComposedMark == null) {
      return null;
    }

    // If the marks are set, then compute the range they describe and
    // return that. The composed text range object is saved and
    // reused, to limit allocations. So be it: not thread safe.

    int start = startComposedMark.getOffset();
    int end = endComposedMark.getOffset();

    if (composedRange == null) {
      composedRange = new NumberRange(start, end);
    }
    else {
      composedRange.start = start;
      composedRange.end = end;
    }

    return composedRange;
  }

  public TextBuffer getTextBuffer() {
    return textBuffer;
  }

  /**
         Set up the <code>LanguageSupport</code> for this document,
         based on the content type supplied. The name supplied is
         used by <code>LanguageModule</code> to create a
         <code>LanguageSupport</code> for the document.
         That <code>LanguageSupport</code> is set for the document.
         */
  public void setLanguageSupport(String fileName) {
    LanguageSupport support = LanguageModule.createSupportForFileType(fileName);

    setLanguageSupport(support);
  }

  /**
         Set up the <code>LanguageSupport</code> for this document.
         Any previous <code>LanguageSupport</code> is deinstalled from
         the document, and the new <code>LanguageSupport</code>
         is installed to perform language specific services for the
         document.
         @param theSupport A <code>LanguageSupport</code> instance to
         enrichen the capabilities of this document.
         */
  public void setLanguageSupport(LanguageSupport theSupport) {
    // The old support is deinstalled before the new one is installed. The renderer is cleared so
    // getDocumentRenderer fetches it from the new support. theSupport must not be null: install is
    // called on it after the old support is already gone.
    LanguageSupport oldSupport = this.support;

    if (oldSupport != null) {
      oldSupport.deinstall();
    }

    renderer = null;

    support = theSupport;

    support.install(this);

    firePropertyChange("language-support", oldSupport, theSupport);
  }

  public LanguageSupport getLanguageSupport() {
    return support;
  }

  /**
         Answer the <code>DocumentRenderer</code> for this document.
         The renderer is obtained from the document's
         <code>LanguageSupport</code> on the first call and cached.
         The <code>DocumentRenderer</code> does not receive
         notifications of changes to the buffer until the first call
         to answer the <code>DocumentRenderer</code>.
         @return The <code>DocumentRenderer</code> for this document.
         @see BasicDocument#getLanguageSupport()
         @see LanguageSupport#getDocumentRenderer()
         */
  public DocumentRenderer getDocumentRenderer() {
    // Cached until the language support changes. While it is null, insertUpdate and removeUpdate
    // do not send the renderer any change events.
    if (renderer == null) {
      renderer = getLanguageSupport().getDocumentRenderer();
    }

    return renderer;
  }

  /**
         Begin an explicit compound edit on the document.
         */
  public void beginEdit() {
    textBuffer.beginEdit();
  }

  /**
         End an explicit compound edit on the document.
         */
  public void endEdit() {
    // The edit that ends the compound edit goes to undo listeners. A null edit is ignored there.
    UndoableEdit edit = textBuffer.endEdit();

    fireUndoableEditEvent(edit);
  }

  /**
   * Set and cleared by attributeUpdate codes 6 and 7 from the buffer, not directly by beginEdit or
   * endEdit.
   */
  public boolean isCompoundEditInProgress() {
    return compoundEditInProgress;
  }

  /**
         Claim read lock on the document.
         */
  public void readLock() {
    textBuffer.readLock();
  }

  /**
         Release read lock on the document.
         */
  public void readUnlock() {
    textBuffer.readUnlock();
  }

  /**
   Claim write lock on the document.
   */
  public void writeLock() {
    textBuffer.writeLock();
  }

  /**
   Claim write lock on the document, potentially preventing edits to
   a read-only document.
   */
  public void writeLock(boolean checkIfReadOnly) {
    textBuffer.writeLock(checkIfReadOnly);
  }

  /**
   Release write lock on the document.
   */
  public void writeUnlock() {
    textBuffer.writeUnlock();
  }

  /**
         Answer the count of lines within the document.
         */
  public int getLineCount() {
    int count;

    // The line map is queried under the read lock so the text cannot change during the lookup.
    readLock();

    try {
      count = getLineMap().getLineCount();
    }
    finally {
      readUnlock();
    }

    return count;
  }

  /**
         Answer the line that contains the given offset.
         */
  public int getLineFromOffset(int offset) {
    int line;

    readLock();

    try {
      line = getLineMap().getLineFromOffset(offset);
    }
    finally {
      readUnlock();
    }

    return line;
  }

  /**
   Answer the linear offset of the designated line's first character.
   */
  public int getLineStartOffset(int line) {
    int offset;

    readLock();

    try {
      offset = getLineMap().getLineStartOffset(line);
    }
    finally {
      readUnlock();
    }

    return offset;
  }

  /**
   Answer the linear end offset of the designated line.
   */
  public int getLineEndOffset(int line) {
    int offset;

    readLock();

    try {
      offset = getLineMap().getLineEndOffset(line);
    }
    finally {
      readUnlock();
    }

    return offset;
  }

  /**
         Answer the paragraph element for the position. This is
         always the root element of the document.
         */
  public Element getParagraphElement(int pos) {
    // Cough up the root element; it knows how to be an
    // element for a range.
    return rootElements[0];
  }

  /**
         Answer the root of the document's data model.
         */
  public Element getDefaultRootElement() {
    return rootElements[0];
  }

  public LineMap getLineMap() {
    return textBuffer.getLineMap();
  }

  // Document interface implementation
  //-----------------------------------------------------------------
  public int getLength() {
    return textBuffer.getLength();
  }

  public void remove(int offset, int length) throws BadLocationException {
    UndoableEdit edit = null;

    try {
      // As with insertString, a GuardedException returns normally and fires no undo event.
      edit = textBuffer.remove(offset, length);
      fireUndoableEditEvent(edit);
    } catch(GuardedException e) {

    }
  }

  public void insertString(int offset, String str, AttributeSet set) throws BadLocationException {
    // A null or empty string is a no-op: no lock is taken, nothing changes and no event is fired.
    if (str == null || str.length() == 0) {
      return;
    }

    UndoableEdit edit = null;

    // The composed flag is set under the write lock and before the insert, so the insertUpdate
    // callback for this insert consumes it and marks the inserted range.
    textBuffer.writeLock();

    try {
      if (set != null && set.isDefined(StyleConstants.ComposedTextAttribute)) {
        isComposedTextInput = true;
      }

      // A GuardedException is absorbed here: edit stays null and no undo event is fired.
      edit = textBuffer.insert(offset, str.toCharArray());
    } catch(GuardedException e) {

    } finally {
      isComposedTextInput = false;
      textBuffer.writeUnlock();
    }

    // Undo listeners are notified only after the write lock is released.
    if (edit != null) {
        fireUndoableEditEvent(edit);
    }
  }

  public String getText(int offset, int length) throws BadLocationException {
    try {
      return textBuffer.getString(offset, length);
    }
    catch (IndexOutOfBoundsException ioobe) {
      // The reported position is the last requested index: offset 10 with length 5 gives 14.
      throw new BadLocationException("Index out of bounds",
                                      offset + length-1);
    }
  }

  public void getText(int offset, int length, Segment txt) throws BadLocationException {
    try {
      textBuffer.getText(offset, length, txt);
    } catch (IndexOutOfBoundsException ioobe) {
      throw new BadLocationException("Index out of bounds", offset + length - 1);
    }
  }

  public Position getStartPosition() {
    // A new object is returned on each call. Its offset is evaluated on each getOffset, so the end
    // position follows the current length.
    return new BoundaryPosition(BoundaryPosition.START);
  }

  public Position getEndPosition() {
    return new BoundaryPosition(BoundaryPosition.END);
  }

  public Position createPosition(int offset) throws BadLocationException {
    // Backed by an OffsetMark that stays registered with the buffer until this position is
    // finalized.
    return new StickyPosition(textBuffer, offset);
  }

   public Element[] getRootElements() {
    return rootElements;
  }

  /**
   * Runs r under the read lock. The lock is released even if r throws.
   */
  public void render(Runnable r) {
    readLock();
    try {
      r.run();
   } finally {
      readUnlock();
    }
  }

    public void addDocumentListener(DocumentListener listener) {
    docListenerList.add(listener);
  }

  public void removeDocumentListener(DocumentListener listener) {
    docListenerList.remove(listener);
  }

  public void addUndoableEditListener(UndoableEditListener listener) {
    undoListenerList.add(listener);
  }

  public void removeUndoableEditListener(UndoableEditListener listener) {
    undoListenerList.remove(listener);
  }

  // Property change handling.
  //-----------------------------------------------------------------
  
  public void propertyChange(PropertyChangeEvent event) {
    // Forward property changes from the editor properties to our
    // own listeners.

    changeSupport.firePropertyChange(event);
  }

  public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
    changeSupport.addPropertyChangeListener(listener);
  }

  public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
    changeSupport.removePropertyChangeListener(listener);
  }

  public void firePropertyChange(String key, Object oldProperty, Object newProperty) {
    changeSupport.firePropertyChange(key, oldProperty, newProperty);
  }

  public Object getProperty(Object key) {
    // Grab the property, if the programmer attached it directly to
    // this document.

    Object value = properties.get(key);

    // No value?

    if (value == null) {
      // Lookup order is this document's map, then the installed language support, then the editor
      // properties. Only String keys fall back, and a key stored with a null value also falls
      // back.
      if (key != null && key instanceof String) {

        String keyString = key.toString();

        // First things first: consider the language support, if it
        // has been installed in this document.

        LanguageSupport support = getLanguageSupport();

        if (support != null) {
          value = support.getProperty(keyString);
        }

        // Nothing in the language support? OK, go to the editor
        // properties

        if (value == null) {
          value = EditorProperties.getProperties().getProperty(keyString);
        }
      }
    }

    return value;
  }

  public void putProperty(Object key, Object value) {
    Object oldValue = properties.put(key, value);

    // Non-String keys are stored without any notification.
    if (key instanceof String) {
      firePropertyChange((String) key, oldValue, value);
    }
  }

  protected void fireUndoableEditEvent(UndoableEdit edit) {
    // Nothing is fired when there are no listeners, the edit is null, or the edit cannot be
    // undone.
    if (undoListenerList.isEmpty() || edit == null || (!edit.canUndo())) {
      return;
    }

    UndoableEditEvent event = allocUndoEvent(edit);

    for(UndoableEditListener listener : undoListenerList) {
      listener.undoableEditHappened(event);
    }

    freeUndoEvent(event);
  }

  /**
   * Pools a single UndoEvent. The swap under the lock hands the cached event to at most one
   * caller. A concurrent caller finds the cache empty and gets a new UndoEvent, so no two firings
   * share one event object.
   */
  private UndoableEditEvent allocUndoEvent(UndoableEdit edit) {
    if (reuseUndoEvent) {
      UndoEvent undoEvent ;

      synchronized (this) {
        undoEvent = freeUndoEvent;
        freeUndoEvent = null;
      }

      if (undoEvent == null) {
        undoEvent = new UndoEvent();
      }

      undoEvent.setEdit(edit);
      
      return undoEvent;
    }
 else {
      return new UndoableEditEvent(this, edit);
    }
  }

  /**
   * Only pooled UndoEvent instances go back to the cache. Clearing drops the edit so the cached
   * event does not keep it reachable. The last freed event replaces any earlier one.
   */
  private void freeUndoEvent(UndoableEditEvent undoEvent) {
    if ((reuseUndoEvent) && (undoEvent instanceof UndoEvent)) {
      synchronized (this) {
        freeUndoEvent = (UndoEvent) undoEvent;
        freeUndoEvent.clear();
      }
    }
  }

  private final class BoundaryPosition implements Position {
    private static final int START=1;
    private static final int END=2;

    private int position;

    private BoundaryPosition(int position) {
      this.position = position;
    }

    public int getOffset() {
      return (position==START ?
                0 :
                textBuffer.getLength());

    }
  }

  /**
   * A single leaf element spanning the whole text, from 0 to getLength. It has no children, hence
   * index -1 and count 0.
   */
  private final class RootElement implements Element {
    public Document getDocument() {
      return BasicDocument.this;
    }

    public Element getParentElement() {
      return null;
    }

    public String getName() {
      return "BD.RootElement";
    }

    public AttributeSet getAttributes() {
      return null;
    }

    public int getStartOffset() {
      return 0;
    }

    public int getEndOffset() {
      return (BasicDocument.this.getLength());
    }

    public int getElementIndex(int offset) {
      return -1;
    }

    public int getElementCount() {
      return 0;
    }

    public Element getElement(int index) {
      return null;
    }

    public boolean isLeaf() {
      return true;
    }
  }

  private static final class StickyPosition implements Position {
    private OffsetMark offsetMark;
    private TextBuffer textBuffer;

    private StickyPosition(TextBuffer buffer,
                           int i) {
      textBuffer = buffer;
      offsetMark = buffer.addOffsetMark(i);
    }

    public int getOffset() {
      return offsetMark.getOffset();
    }

    protected void finalize()
      throws Throwable {
      super.finalize();

      // Unregisters the mark when the position is garbage collected, so the timing depends on the
      // collector.
      textBuffer.removeOffsetMark(offsetMark);
      offsetMark = null;
      textBuffer = null;
    }
  }

  private final class DocEvent
    implements BasicDocumentEvent {
    private DocEvent(int offset,
                     int length,
                     char[] data,
                     boolean isInsert) {
      setValues(offset, length, data, isInsert);
    }

    private void setValues(int offset,
                           int length,
                           char[] data,
                           boolean isInsert) {
      this.offset = offset;
      this.length = length;
      this.data = data;
      this.isInsert = isInsert;
    }

    private void clear() {
      offset = 0;
      length = 0;
      data = null;
      isInsert = true;
    }

    public int getOffset() {
      return (offset);
    }

    public int getLength() {
      return (length);
    }

    public Document getDocument() {
      return (BasicDocument.this);
    }

    public EventType getType() {
      return (isInsert ?
              EventType.INSERT :
              EventType.REMOVE);
    }

    public char[] getData() {
      return (data);
    }

    public ElementChange getChange(Element elem) {
      return (null);
    }

    public String toString() {
      // Data under 20 characters is shown in full. Longer data shows its first 16 characters
      // followed by "...", so length 25 prints 16 characters.
      return ("DocumentEvent[" +
              (isInsert ?
               "insert " :
               "remove  ") +
              length + " at " + offset +
              ": " +
              (
              (length < 20) ?
              new String(data) :
              new String(data, 0, 16) + "..."
              ) +
              "]"
              );
    }

    private int offset;
    private int length;
    private char[] data;
    private boolean isInsert;
  }

  private CopyOnWriteArrayList<DocumentListener> docListenerList;
  private Element[]                            rootElements;
  private LanguageSupport                      support;
  private DocumentRenderer                     renderer;
  private TextBuffer                           textBuffer;
  private Map<Object, Object>                           properties;
  private WeakPropertyChangeSupport            changeSupport;
  private OffsetMark                           startComposedMark;
  private OffsetMark                           endComposedMark;
  private boolean                              isComposedTextInput;
  private boolean                              compoundEditInProgress;
  private NumberRange                          composedRange;

  public void insertUpdate(TextBuffer buffer,
                           int offset, int count, char[] insertedData) {
    // Note whether this is composed text input.

    if (isComposedTextInput) {
      isComposedTextInput = false;
      // One insert consumes the flag. The marks bracket the inserted text: offset 5 with count 3
      // gives marks at 5 and 8. Both marks are always set and cleared together, which
      // getComposedTextRange relies on.
      startComposedMark = textBuffer.addOffsetMark(offset);
      endComposedMark = textBuffer.addOffsetMark(offset + count);
    }

    // Note that we only create, fill, and fire an event when there is
    // an interested listener.

    if (!(
          docListenerList.isEmpty() &&
          prePostListenerList.isEmpty() &&
          (renderer == null)
          )) {
      // An event is built only when a document listener, a pre/post listener or an already fetched
      // renderer will see it. A renderer that was never requested gets no updates.
      DocEvent event = new DocEvent(offset,
                                    count,
                                    insertedData, true);

      fireEvent(event);
    }
  }

  public void removeUpdate(TextBuffer buffer,
                           int offset, int count, char[] removedData) {
    // If the start and end marks are set, then remove them when we
    // see that the range is empty.

    if (isComposedTextInput) {
      // The insert must already have consumed the composed flag before any removal is reported.
      throw new IllegalStateException("composed text input in remove");
    }

    if (startComposedMark != null) {
      int start = startComposedMark.getOffset();
      int end = endComposedMark.getOffset();

      // Marks are dropped only once removals have collapsed the composed range to empty. A partial
      // removal keeps them.
      if (start == end) {
        textBuffer.removeOffsetMark(startComposedMark);
        textBuffer.removeOffsetMark(endComposedMark);
        startComposedMark = null;
        endComposedMark = null;
      }
    }

    if (!(
          docListenerList.isEmpty() &&
          prePostListenerList.isEmpty() &&
          (renderer == null)
         )) {
      DocEvent event = new DocEvent(offset,
                                         count,
                                         removedData,
                                         false);

      fireEvent(event);
    }
  }

  /**
   * Delivery order is the renderer, then every preNotify, then the document listeners, then every
   * postNotify. A RuntimeException from one receiver is printed and the remaining receivers are
   * still notified.
   */
  private void fireEvent(DocEvent event) {
    // Let the renderer keep up with the change first.

    if (renderer!=null) {
        try {
            renderer.notifyUpdate(event);
        } catch (RuntimeException e ) {
            e.printStackTrace();
        }
    }

    for(PrePostDocumentListener listener: prePostListenerList) {
        try {
            listener.preNotify(event);
        } catch (RuntimeException e ) {
            e.printStackTrace();
        }
    }

    for (DocumentListener listener : docListenerList) {
        try {
            if (event.isInsert) {
                listener.insertUpdate(event);
            }
            else {
                listener.removeUpdate(event);
            }
        } catch (RuntimeException e ) {
            e.printStackTrace();
        }
    }
    for(PrePostDocumentListener listener: prePostListenerList) {
        try {
            listener.postNotify(event);
        } catch (RuntimeException e ) {
            e.printStackTrace();
        }
    }
  }

  private static final Log LOG = new Log("compound-edit");

  public void attributeUpdate(TextBuffer buffer,
                              int attribute) {
    // Attribute codes: 1 = EOL type, 2 = read-only mode,
    // 6 = compound edit begun, 7 = compound edit ended.
    switch (attribute) {
        // Codes other than 1, 2, 6 and 7 are ignored.
        case 1: {
            String eolType = textBuffer.getEOLType();

            // No old value is passed; listeners receive only the new line end type.
            firePropertyChange(eolTypePropertyName,
                               null,
                               eolType);
            break;
        }

      case 2: {
        Boolean readOnlyMode = (textBuffer.isReadOnly() ?
                                Boolean.TRUE :
                                Boolean.FALSE);


        firePropertyChange(readOnlyPropertyName,
                                         null, readOnlyMode);
        break;
      }

        case 6: {
            LOG.trace("text buffer compound edit begun");
            // Begin and end must strictly alternate. When assertions are enabled, a nested begin
            // or an unmatched end fails here.
            assert (!compoundEditInProgress);
            compoundEditInProgress = true;
            fireCompoundEditEvent(true);
            break;
        }
        case 7: {
            LOG.trace("text buffer compound edit end");
            assert (compoundEditInProgress);
            compoundEditInProgress = false;
            fireCompoundEditEvent(false);
            break;
        }
    }
  }

  private static final String REUSE_UNDOABLE_EDIT = "reuse-undoable-edit";
  private UndoEvent freeUndoEvent;
  private boolean reuseUndoEvent;
  private CopyOnWriteArrayList<UndoableEditListener> undoListenerList;

  private final class UndoEvent
  extends UndoableEditEvent {
    private UndoEvent() {
      super(BasicDocument.this, null);
    }

    public UndoableEdit getEdit() {
      return undoableEdit;
    }

    private void setEdit(UndoableEdit edit) {
      undoableEdit = edit;
    }

    private void clear() {
      undoableEdit = null;
    }

    private UndoableEdit undoableEdit;
  }

  /**
  A property that stores a String identifying the line
  end style of the document's text buffer.
#see TextBuffer#getEOLType()
#see TextBuffer#setEOLType(String)
*/

  public static final String eolTypePropertyName = "eol-type";

  /**
  A property name that stores a Boolean that, when set to
  true, signifies that the document's text buffer is read-only.
#see TextBuffer#isReadOnly()
#see TextBuffer#setReadOnly(boolean)
  */

  public static final String readOnlyPropertyName="read-only-mode";

  /**
   * Receivers that bracket notifications: preNotify runs before the regular listeners and
   * postNotify after them, for both document changes and compound edit state.
   */
  public interface PrePostDocumentListener extends EventListener {
    public void preNotify(DocumentEvent event);

    public void postNotify(DocumentEvent event);

    public void preNotify(PropertyChangeEvent event);

    public void postNotify(PropertyChangeEvent event);
  }

  private CopyOnWriteArrayList<PrePostDocumentListener>
  prePostListenerList;

  public void addPrePostDocumentListener(PrePostDocumentListener
                                         listener) {
    prePostListenerList.add(listener);
  }

  public void removePrePostDocumentListener(PrePostDocumentListener
                                            listener) {
    prePostListenerList.remove(listener);
  }

    private void fireCompoundEditEvent(boolean compoundEditInProgress) {
          String propName = "compoundEditInProgress";
          // The old value is the negation of the new one, so a begin reports false to true.
          PropertyChangeEvent event = new PropertyChangeEvent(this, propName, !compoundEditInProgress, compoundEditInProgress);
       for(PrePostDocumentListener listener: prePostListenerList) {
            try {
            listener.preNotify(event);
            } catch (RuntimeException e ) {
                e.printStackTrace();
        }
        }
        // Ordering is preNotify, then the regular property listeners, then postNotify. Exceptions
        // from pre/post listeners are printed and skipped.
        changeSupport.firePropertyChange(event);
       for(PrePostDocumentListener listener: prePostListenerList) {
            try {
            listener.postNotify(event);
            } catch (RuntimeException e ) {
                e.printStackTrace();
        }
        }
    }
}
