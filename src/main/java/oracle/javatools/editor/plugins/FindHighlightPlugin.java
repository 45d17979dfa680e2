package oracle.javatools.editor.plugins;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.Utilities;
import oracle.javatools.editor.find.Finder;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.highlight.HighlightedText;

/**
 * Plugin is deprecated and should not be used.
 * 
 * @deprecated This plugin should not be used.
 */
@Deprecated
public final class FindHighlightPlugin
  implements EditorPlugin, DocumentListener {

  // Offset boundaries for the highlighter.
  private int firstValidEditorOffset() {
    // Make sure we never set this before the document start.
    return Math.max(0, editor.getValidOffsetStart());
  }

  /**
   * A result of -1 from getValidOffsetEnd means there is no view limit, so the end of the valid
   * range falls back to the full document length.
   */
  private int lastValidEditorOffset() {
    return ((editor.getValidOffsetEnd() == -1) ?
            editor.getDocument().getLength() :
            editor.getValidOffsetEnd());
  }


  //------------------------------------------------------------------------
  //  FINDHIGHLIGHTSTYLE
  //------------------------------------------------------------------------
  /**
   *  @return a <code>HighlightStyle</code> object that is used when highlighting
   *          find results.
   */
  public static HighlightStyle getFindHighlightStyle() {
    // One style is shared by every instance. It is taken from Finder once, when the class loads.
    return findStyle;
  }


  //------------------------------------------------------------------------
  // EDITORPLUGIN IMPLEMENTATION
  //------------------------------------------------------------------------
  /**
   *  Installs this plugin.
   */
  public void install(BasicEditorPane editor) {
    // Remember editor
    this.editor = editor;

    // Add document listener
    Document document = editor.getDocument();
    // This listener lets inserts and removals shift or rescan the stored match offsets. Deinstall
    // and a "document" property change detach it again.
    document.addDocumentListener(this);
  }

  /**
   *  De-installs this plugin.
   */
  public void deinstall(BasicEditorPane editor) {
    // Remove the document listener if possible.
    Document document = editor.getDocument();
    if (document != null) {
      document.removeDocumentListener(this);
    }
    // Destroy the transient highlight layer if present.
    if (highlightLayer != null) {
      // The layer is created lazily by getHighlightLayer, so it is still null here if no
      // highlighting search ever ran.
      editor.destroyHighlightLayer(highlightLayer);
      highlightLayer = null;
    }

    // Forget about the editor.
    editor = null;
  }

  //------------------------------------------------------------------------
  // PROPERTYCHANGELISTENER IMPLEMENTATION
  //------------------------------------------------------------------------
  /**
   *  Handles property change events. Basically, when a new document is set
   *  on the plugin's editor, the plugin must register itself as a document
   *  listener for the new document.
   *
   *  @param event the property change event
   */
  public void propertyChange(PropertyChangeEvent event) {
    String propertyName = event.getPropertyName();

    // Stored offsets belong to the old text, so a new document drops every entry. An active search
    // is then rerun over the new valid range instead of adjusting the entries.
    if (propertyName.equals("document")) {
      // Remove listener from old document if possible
      Object oldDoc = event.getOldValue();
      if (oldDoc instanceof Document) {
        ( (Document)oldDoc).removeDocumentListener(this);
      }
      // Add listener to new document if possible
      Object newDoc = event.getNewValue();
      if (newDoc instanceof Document) {
        ( (Document)newDoc).addDocumentListener(this);

        // Clear the highlighting layer and
        // highlight list properly when the document changes.
        if (highlightLayer != null) {
          highlightLayer.removeAllHighlights();
        }
        // Clear the lists and "redo" the find highlights for the editor.
        highlightList.clear();
        offsetList.clear();
        if (lastSearchText != null) {
          updateFindRegion(firstValidEditorOffset(), lastValidEditorOffset());
        }
      }
    }
    else if (propertyName.equals("view-limited")) {
      // Clear the highlighter if present
      if (highlightLayer != null) {
        highlightLayer.removeAllHighlights();
      }
      // Clear the offset and highlight lists, the editor's viewing
      // boundaries have changed.
      highlightList.clear();
      offsetList.clear();
      // The valid range may have moved either way, so the whole range is rescanned rather than
      // patching the existing entries.
      if (lastSearchText != null) {
        updateFindRegion(firstValidEditorOffset(), lastValidEditorOffset());
      }
    }
  }

  //------------------------------------------------------------------------
  //  DOCUMENTLISTENER IMPLEMENTATION
  //------------------------------------------------------------------------
  /**
   *  Called when text is inserted into the document.
   *  Adjusts the offsets of all the highlights that come after
   *  the insert text in the document.
   *
   *  @param event the document event that describes the insertion
   */
  public void insertUpdate(DocumentEvent event) {
    insertUpdate(event.getOffset(), event.getLength());
  }

  /**
   *  Called when text is removed from the document.
   *  Adjusts the offsets of all the highlights that come after
   *  the removed text in the document.
   *
   *  @param event the document event that describes the removal
   */
  public void removeUpdate(DocumentEvent event) {
    removeUpdate(event.getOffset(), event.getLength());
  }

  /**
   *  Called when the attributes of the document change.
   *
   *  @param event the document event that describes the change
   */
  public void changedUpdate(DocumentEvent event) {}

  //------------------------------------------------------------------------
  //  PUBLIC METHODS
  //------------------------------------------------------------------------
  /**
   *  Searches through the document looking for the find text. The initial
   *  offset, search direction and search parameters are specified.
   *
   *  @param findText Text to look for in document.
   *  @param initialOffset Offset to start searching from.
   *  @param forwardFlag <code>FindHighlightPlugin.FORWARD</code> to search
   *                     forward, <code>FindHighlightPlugin.BACKWARDS</code> to
   *                     search backward.
   *  @param matchCase <code>true</code> if match case, <code>false</code> otherwise.
   *  @param wrapAroundEnabled <code>true</code> to wrap around if the text is not found,
   *                           <code>false</code> otherwise.
   *  @param highlightOccurrences <code>true</code> to highlight occurrences of the find text, 
   *                             <code>false</code> otherwise.
   * 
   *  @return the offset, in the document, where the match occurred. Returns <code>-1</code>
   *          if <code>findText</code> was not found.
   */
  public int findText(String findText, int initialOffset, boolean forwardFlag, boolean matchCase,
                      boolean wrapAroundEnabled, boolean highlightOccurrences) {
    return findText(findText, initialOffset, forwardFlag, matchCase, wrapAroundEnabled, false, highlightOccurrences);
  }

  /**
   *  Searches through the document looking for the find text, optionally
   *  highlighting all occurrences of the <code>findText</code> in the editor.
   *  The initial offset, search direction, search parameters and whether to
   *  find whole words are specified.
   *
   *  @param findText Text to look for in document.
   *  @param initialOffset Offset to start searching from.
   *  @param forwardFlag <code>FindHighlightPlugin.FORWARD</code> to search
   *                     forward, <code>FindHighlightPlugin.BACKWARDS</code> to
   *                     search backward.
   *  @param matchCase <code>true</code> if match case, <code>false</code> otherwise.
   *  @param wrapAroundEnabled <code>true</code> to wrap around if the text is not found,
   *                           <code>false</code> otherwise.
   *  @param wholeWordOnly <code>true</code> to find whole words, <code>false</code> otherwise.
   *  @param highlightOccurrences <code>true</code> to highlight occurrences of the find text,
   *                             <code>false</code> otherwise.
   * 
   *  @return the offset, in the document, where the match occurred. Returns <code>-1</code>
   *          if <code>findText</code> was not found.
   */
  public int findText(String findText, int initialOffset, boolean forwardFlag, boolean matchCase,
                      boolean wrapAroundEnabled, boolean wholeWordOnly, boolean highlightOccurrences) {
    // The not-found value is -1 for both the stored-list path and the direct-search path.
    int foundOffset = -1;

    // With highlighting on, the answer comes from the ascending offsetList, not from a fresh
    // document scan. This relies on the document listeners keeping that list in step with the
    // text.
    if (highlightOccurrences) {
      // See if we can reuse the current highlights
      boolean redoSearch = false;
      if (lastSearchText == null) {
        redoSearch = true;

      }
      else {
        // Current find text exists, see if it matches the new find text.
        if (!findText.equals(lastSearchText) ||
            matchCase != lastMatchCase ||
            wholeWordOnly != lastWholeWordOnly) {
          // Any change of text, case or whole-word flag makes the stored matches stale. With the
          // same settings the list is reused, so repeated find-next calls do not rescan the
          // document.
          redoSearch = true;
        }
      }

      // If search parameters change, we have to recompute
      if (redoSearch) {
        // Clear current highlighting and perform a new search with new parameters
        clearFindHighlighting();
        performFindHighlighting(findText, matchCase, wholeWordOnly);
      }

      // Look through the found highlights to see where to get new highlighted text.
      int listSize = offsetList.size();
      // Forward takes the first match starting at or after initialOffset, and a match exactly at
      // initialOffset counts. Example: offsets [4, 10, 20] with initialOffset 10 give 10.
      if (forwardFlag == FORWARD) {
        // Search forward
        for (int index = 0; index < listSize; index++) {
          int highlightOffset = ( (Integer)offsetList.get(index)).intValue();
          if (highlightOffset >= initialOffset) {
            foundOffset = highlightOffset;
            break;
          }
        }
        // See if wraparound is necessary
        if (wrapAroundEnabled && foundOffset == -1) {
          // Didn't find find text, wrap around to front of document
          for (int index = 0; index < listSize; index++) {
            int highlightOffset = ( (Integer)offsetList.get(index)).intValue();
            // Nothing at or after initialOffset exists and the list is ascending, so this yields
            // the first match in the list. Example: [4, 10, 20] with initialOffset 25 gives 4.
            if (highlightOffset < initialOffset) {
              foundOffset = highlightOffset;
              break;
            }
          }
        }
      }
      else {
        // Search backwards
        int textLength = findText.length();
        for (int index = listSize - 1; index >= 0; index--) {
          int highlightOffset = ( (Integer)offsetList.get(index)).intValue();
          // Backward requires the whole match to end at or before initialOffset. Example: offsets
          // [4, 10, 20], length 3, initialOffset 13; 10 + 3 = 13 qualifies, so the result is 10.
          if (highlightOffset + textLength <= initialOffset) {
            foundOffset = highlightOffset;
            break;
          }
        }
        // See if wraparound is necessary
        if (wrapAroundEnabled && foundOffset == -1) {
          for (int index = listSize - 1; index >= 0; index--) {
            int highlightOffset = ( (Integer)offsetList.get(index)).intValue();
            // On wrap, this takes the last match that ends past initialOffset, which is the last
            // entry in the list.
            if (highlightOffset + textLength > initialOffset) {
              foundOffset = highlightOffset;
              break;
            }
          }
        }
      }
    }
    else {
      // We do not want to highlight occurrences, so clear all current highlights
      clearFindHighlighting();


      // Without highlighting, each call scans the document directly, limited to the editor's valid
      // range.
      if (forwardFlag == FORWARD) {
        // Search forward direction
        foundOffset = findTextInternal(findText, true, matchCase, wholeWordOnly, initialOffset,
                                       lastValidEditorOffset());
        // See if we have to wraparound
        if (wrapAroundEnabled && foundOffset == -1) {
          // The end bound is initialOffset plus the text length, capped at the valid end, so a
          // match that starts just before initialOffset and runs across it still fits. A forward
          // match must lie wholly before its end bound.
          foundOffset = findTextInternal(findText, true, matchCase, wholeWordOnly, firstValidEditorOffset(),
                                         Math.min(initialOffset + findText.length(), lastValidEditorOffset()));
        }
      }
      else {
        // Search backward
        foundOffset = findTextInternal(findText, false, matchCase, wholeWordOnly, firstValidEditorOffset(),
                                       initialOffset);
        // Wraparound if necessary
        if (wrapAroundEnabled && foundOffset == -1) {
          // Starting at initialOffset minus the length brings matches that overlap initialOffset
          // into reach. The first pass excluded those because they end past it.
          foundOffset = findTextInternal(findText, false, matchCase, wholeWordOnly, initialOffset - findText.length(),
                                         lastValidEditorOffset());
        }
      }
    }
    return foundOffset;
  }


  /**
   *  Removes all the "find" highlighted text in the editor. Also
   *  frees any memory (like highlight range information) that
   *  is not needed.
   */
  public void clearFindHighlighting() {
    if (highlightLayer != null) {
      highlightLayer.removeAllHighlights();
    }
    // A null lastSearchText means "no highlighting". hasFindHighlighting, both edit handlers and
    // updateFindRegion test for it.
    lastSearchText = null;
    offsetList.clear();
    highlightList.clear();
  }

  /**
   *  Returns whether the editor has find highlighting present.
   *
   *  @return <code>true</code> if find highlighting present, and
   *          <code>false</code> otherwise.
   */
  public boolean hasFindHighlighting() {
    return lastSearchText != null;
  }

  /**
   *  Gets the next "find" highlight that occurs after the given
   *  offset. The given range reflects the start and end offsets
   *  of the found highlight.
   *
   *  @param offset The offset to start searching from. The returned
   *                highlight will start after this offset.
   *  @param range An array containing the start and end offsets
   *               of the highlight.
   *
   *  @return <code>true</code> if a next "find" highlight is found,
   *          <code>false</code> otherwise.
   */
  public boolean getFirstHighlightAfter(int offset, int[] range) {
    // binarySearch relies on offsetList being ascending. A miss returns -(insertion point) - 1,
    // which is decoded to the first index whose offset is greater than or equal to the given one.
    int listIndex = Collections.binarySearch(offsetList, new Integer(offset));
    if (listIndex < 0) {
      listIndex = -listIndex - 1;
    }
    for (int i = listIndex; i < offsetList.size(); i++) {
      int highlightOffset = ( (Integer)offsetList.get(i)).intValue();
      // An exact hit is skipped because the result must start strictly after the given offset.
      if (highlightOffset > offset) {
        HighlightedText hlText = (HighlightedText)highlightList.get(i);
        range[0] = highlightOffset;
        range[1] = hlText.getEndOffset();
        return true;
      }
    }
    return false;
  }

  /**
   *  Gets the previous "find" highlight that occurs before the given
   *  offset. The given range reflects the start and end offsets
   *  of the found highlight.
   *
   *  @param offset The offset to start searching from. The returned
   *                highlight will start before this offset.
   *  @param range An array containing the start and end offsets
   *               of the highlight.
   *
   *  @return <code>true</code> if a previous "find" highlight is found,
   *          <code>false</code> otherwise.
   */
  public boolean getFirstHighlightBefore(int offset, int[] range) {
    int listIndex = Collections.binarySearch(offsetList, new Integer(offset));
    if (listIndex < 0) {
      listIndex = -listIndex - 1;
    }
    // The scan begins just below the insertion point and walks toward the start, so the first
    // entry below the offset is the nearest one before it.
    for (int i = listIndex - 1; i >= 0; i--) {
      int highlightOffset = ( (Integer)offsetList.get(i)).intValue();
      if (highlightOffset < offset) {
        HighlightedText hlText = (HighlightedText)highlightList.get(i);
        range[0] = highlightOffset;
        range[1] = hlText.getEndOffset();
        return true;
      }
    }
    return false;
  }

  //------------------------------------------------------------------------
  //  PRIVATE METHODS
  //------------------------------------------------------------------------
  /**
   *  Performs the actual highlighting for all the occurrences of the
   *  <code>findText</code> and using the given parameters. All
   *  the found highlighted regions are stored for future reference.
   *
   *  @param findText the text to search for
   *  @param matchCase <code>true</code> if "find" should respect case,
   *                   and <code>false</code> if case should be ignored.
   *  @param wholeWordOnly <code>true</code> to only match whole words,
   *                       <code>false</code> otherwise.
   */
  private void performFindHighlighting(String findText, boolean matchCase, boolean wholeWordOnly) {
    // If no find text, we can't do anything.
    if (findText == null) {
      return;
    }

    // If we have no editor or document, we can't do anything.
    BasicDocument doc;
    // Settings are stored only when an editor and document exist. Otherwise lastSearchText stays
    // null, because the caller has already cleared it.
    if (editor != null &&
        (doc = (BasicDocument) editor.getDocument()) != null) {

      // Remember the parameters of this search
      lastSearchText = findText;
      lastMatchCase = matchCase;
      lastWholeWordOnly = wholeWordOnly;

      // Do the actual find highlighting within the document's read lock.
      doc.readLock();
      try {
        // The caller has emptied the lists, so the whole valid range is scanned. The document's
        // read lock is held during the scan.
        updateFindRegion(firstValidEditorOffset(), lastValidEditorOffset());

      }
      finally {
        doc.readUnlock();
      }
    }
  }

  /**
   *  Updates this plugin's offset and highlight lists for when text is
   *  inserted into the document.
   *
   *  @param offset the offset of the text insertion.
   *  @param length the length of the text insertion.
   */
  private void insertUpdate(int offset, int length) {
    // Offsets need adjusting only while a highlighting search is active.
    if (lastSearchText != null) {

      // Get the highlight layer and document for this insert.
      HighlightLayer hlLayer = getHighlightLayer();
      editor.getDocument();

      // Characters before the insert point and after it may affect
      // the highlighting of this insert.
      // Editor view limits have to be taken into account.
      int findLength = lastSearchText.length();
      // A match starting up to findLength characters before the insert point can be split by the
      // insert, so rescanning starts there, clamped to the start of the valid range. Example: an
      // insert at 10 with findLength 3 starts the rescan at 7.
      int recomputeBegin = Math.max(firstValidEditorOffset(), offset - findLength);

      int recomputeEnd = offset;

      // Loop through the lists and adjust the highlights. Need to remove
      // the ones overlapping the changed area, and adjust the ones after
      // the changed area.
      final int SEARCH_FOR_START = 0;
      final int SEARCH_FOR_END = 1;
      final int UPDATE_OFFSETS = 2;
      int listSize = offsetList.size();
      int removeStart = -1;
      int removeEnd = -1;
      int updateState = SEARCH_FOR_START;

      // This is a three-state pass over the ascending list. It skips entries before
      // recomputeBegin, removes entries up to recomputeEnd, and shifts everything after. The cases
      // fall through on purpose, so the entry that changes the state is handled by the next state
      // in the same iteration.
      for (int index = 0; index < listSize; index++) {
        // Update offset value
        int highlightOffset = ( (Integer)offsetList.get(index)).intValue();

        switch (updateState) {
          case SEARCH_FOR_START:
            // Offset list doesn't contain find highlights at the location
            // where new text was inserted.
            if (highlightOffset >= recomputeBegin) {
              removeStart = index;
              updateState = SEARCH_FOR_END;
              removeEnd = listSize; // default
            }
            else {
              // This break leaves only the switch; the loop moves on to the next entry.
              break;
            }


          case SEARCH_FOR_END:
            // Need to remove the highlights that were affected by the
            // insert point.
            if (highlightOffset <= recomputeEnd) {
              // Highlight is now invalid, remove it from the list
              HighlightedText highlightToRemove = (HighlightedText)highlightList.get(index);
              // The highlight leaves the layer now, but its list entries are removed after the
              // loop. This keeps the indices stable while iterating.
              hlLayer.removeHighlight(highlightToRemove);
              break;
            }
            else {
              // Insert was after this highlight, so no highlight removals
              // are necessary.
              removeEnd = index;
              updateState = UPDATE_OFFSETS;
            }


          case UPDATE_OFFSETS:
            // Highlights after new text need to have their offsets updated
            highlightOffset = highlightOffset + length;
            offsetList.set(index, new Integer(highlightOffset));
            break;

        }

      }

      // Clear the removed highlights from the lists
      if (removeStart != removeEnd) {
        int countToRemove = removeEnd - removeStart;
        for (int index = 0; index < countToRemove; index++) {
          offsetList.remove(removeStart);
          highlightList.remove(removeStart);
        }
      }

      // Update the invalid region
      recomputeEnd = Math.min(offset + length + findLength, lastValidEditorOffset());
      updateFindRegion(recomputeBegin, recomputeEnd);
    }
  }

  /**
   *  Updates this plugin's offset and highlight lists for when text is
   *  removed from the document.
   *
   *  @param offset the offset of the text removal.
   *  @param length the length of the text removal.
   */
  private void removeUpdate(int offset, int length) {
    if (lastSearchText != null) {

      // Get the highlight layer and document for this removal.
      HighlightLayer hlLayer = getHighlightLayer();
      editor.getDocument();

      // Characters before the removal point and after it may affect
      // the highlighting of this removal.
      final int findLength = lastSearchText.length();
      // A match beginning up to findLength characters before the removal may have lost its tail,
      // so checking starts there.
      int recomputeBegin = Math.max(firstValidEditorOffset(), offset - findLength);

      // Entries up to the end of the removed span are dropped. These bounds use offsets from
      // before the removal, which is also how the stored entries are still expressed at this
      // point.
      int recomputeEnd =
          // If the highlight started before the removed text, but
          // ended in the removed text, this means part of the previous
          // highlight will still exist. So we need to check to see
          // if the highlight still exists for the portion before the
          // removal point.
          // Also take the editor's view boundaries into account when
          // searching.
          Math.min(lastValidEditorOffset() + length,
                   offset + length);

      // Loop through the lists and adjust the highlights. Need to remove
      // the ones overlapping the changed area, and adjust the ones after
      // the changed area.
      int listSize = offsetList.size();
      final int SEARCH_FOR_START = 0;
      final int SEARCH_FOR_END = 1;
      final int UPDATE_OFFSETS = 2;
      int removeStart = -1;
      int removeEnd = -1;
      int updateState = SEARCH_FOR_START;

      for (int index = 0; index < listSize; index++) {
        // Update offset value
        int highlightOffset = ( (Integer)offsetList.get(index)).intValue();

        switch (updateState) {
          case SEARCH_FOR_START:
            // Offset list doesn't contain find highlights at the location
            // where text was removed yet.
            if (highlightOffset >= recomputeBegin) {
              removeStart = index;
              updateState = SEARCH_FOR_END;
              removeEnd = listSize; // assume end of list
            }
            else {
              break;
            }


          case SEARCH_FOR_END:
            if (highlightOffset <= recomputeEnd) {
              // Highlight is now invalid, remove it from the list
              final HighlightedText highlightToRemove = (HighlightedText)highlightList.get(index);
              // Layer changes are made on the event dispatch thread. Off that thread the removal
              // is posted, and the runnable rechecks the field because deinstall may null it
              // first.
              if (SwingUtilities.isEventDispatchThread()) {
                hlLayer.removeHighlight(highlightToRemove);
              }
              else {
                SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                    if (highlightLayer != null) {
                      highlightLayer.removeHighlight(highlightToRemove);
                    }
                  }
                });
              }
              break;
            }
            else {
              // Past the end, don't need to delete anymore
              removeEnd = index;
              updateState = UPDATE_OFFSETS;
            }


          case UPDATE_OFFSETS:
            // Highlights after the removed text need to have their offsets
            // shifted back by the removal length.
            highlightOffset = highlightOffset - length;
            offsetList.set(index, new Integer(highlightOffset));
            break;

        }
      }

      // Clear the removed highlights from the lists
      if (removeStart != removeEnd) {
        int countToRemove = removeEnd - removeStart;
        for (int index = 0; index < countToRemove; index++) {
          offsetList.remove(removeStart);
          highlightList.remove(removeStart);
        }
      }

      // Update the invalid highlight region. We redo the highlighting
      // a few extra chars to make sure we capture any possible
      // new occurrences of the search text.
      recomputeEnd = Math.min(offset + findLength, lastValidEditorOffset());


      updateFindRegion(recomputeBegin, recomputeEnd);
    }
  }

  /**
   *  Scans through the given offset region and inserts highlights for any "find"
   *  text that occurs in that region. The update is done with this plugin's
   *  current search parameters.
   *
   *  @param offsetStart the starting offset of the region.
   *  @param offsetEnd the ending offset of the region.
   */
  private void updateFindRegion(int offsetStart, int offsetEnd) {
    // Both listeners and property changes call this method. With no active search there is nothing
    // to match.
    if (lastSearchText == null) {
      return;
    }

    // Need to scan the current offset list and find the entry,
    // if any exists, that has an offset greater than the find begin
    int listSize = offsetList.size();
    // New matches start at or after offsetStart and go before the first entry greater than
    // offsetStart. This keeps the list ascending; the default is the end of the list.
    int insertPoint = listSize;

    for (int i = 0; i < listSize; i++) {
      Integer tempObject = (Integer)offsetList.get(i);
      int tempOffset = tempObject.intValue();

      if (tempOffset > offsetStart) {
        insertPoint = i;
        break;
      }
    }

    // Now do our searching and highlighting. Use a loop to find
    // every occurrence in the region.
    HighlightLayer hlLayer = getHighlightLayer();
    HighlightedText entry;
    int findOffset;
    int findStart = offsetStart;
    int findEnd = offsetEnd;
    int findLength = lastSearchText.length();

    // The block update groups every addition in the loop into one layer change. The finally clause
    // ends the block even if a search throws.
    hlLayer.beginBlockUpdate();
    try {
      while (findStart < findEnd &&
             (findOffset = findTextInternal(lastSearchText, FORWARD, lastMatchCase,
                                            lastWholeWordOnly, findStart, findEnd)) != -1) {
        entry = hlLayer.addHighlight(findStyle, findOffset, findOffset + findLength);

        // Add to the offset and highlight lists
        tempOffsetList.add(new Integer(findOffset));
        tempHighlightList.add(entry);

        // Continue searching after find highlight
        findStart = findOffset + 1;
      }
    }
    finally {
      hlLayer.endBlockUpdate();
    }

    // Insert new entries into the offset and highlight lists.
    if (tempOffsetList.size() > 0) {
      offsetList.addAll(insertPoint, tempOffsetList);
      highlightList.addAll(insertPoint, tempHighlightList);
    }

    // The temp lists are reused fields and must be empty when the next call begins.
    tempOffsetList.clear();
    tempHighlightList.clear();
  }

  /**
   *  The internal method that actually searches for a string in the
   *  editor's document. This method properly handles returning
   *  whether the match was forward or backward and whether it was
   *  case sensitive or not.
   *
   *  @param findText the text to search for.
   *  @param forwardSearch <code>true</code> for forwards, <code>false</code>
   *                       for backwards.
   *  @param matchCase <code>true</code> for case-sensitive,
   *                   <code>false</code> for case-in-sensitive.
   *  @param wholeWordOnly <code>true</code> to match whole words only,
   *                       <code>false</code> otherwise.
   *  @param startOffset the offset in document to start searching from.
   *  @param endOffset the ending offset in document to stop searching at.
   */
  private int findTextInternal(String findText, boolean forwardSearch, boolean matchCase,
                               boolean wholeWordOnly, int startOffset, int endOffset) {
    int entry = -1;
    BasicDocument doc = (BasicDocument)editor.getDocument();
    ReadTextBuffer rtb = doc.getTextBuffer();
    // The buffer's read lock is held across both the candidate search and the whole-word check, so
    // both see the same text.
    rtb.readLock();
    try { 
      while (true) {
        int foundOffset = -1;
        if (matchCase) {
          if (forwardSearch) {
            foundOffset = searchForwardMatch(findText, rtb, startOffset, endOffset);
          } else {
            foundOffset = searchBackwardMatch(findText, rtb, startOffset, endOffset);
          }
        } else {
          if (forwardSearch) {
            foundOffset = searchForwardNoMatch(findText, rtb, startOffset, endOffset);
          } else {
            foundOffset = searchBackwardNoMatch(findText, rtb, startOffset, endOffset);
          }
        }
        // A candidate that fails the whole-word test is skipped. The range is then narrowed past
        // it, and the search repeats until a word match or -1.
        if (foundOffset == -1 || !wholeWordOnly || isWholeWordMatch(doc, foundOffset, findText.length())) {
          entry = foundOffset;
          break;
        }
        if (forwardSearch) {
          startOffset = foundOffset + 1;
        } else {
          endOffset = foundOffset - 1;
        }
      }
    } finally {
      rtb.readUnlock();
    }
    return entry;
  }
  
  private boolean isWholeWordMatch(BasicDocument document, int startOffset, int length) {
    // The "word-boundary-use-case" property is forced off while word bounds are computed. The
    // finally clause restores the previous value even if a lookup throws.
    Boolean b = EditorProperties.getProperties().getBooleanProperty("word-boundary-use-case");
    try {
      EditorProperties.getProperties().putBooleanProperty("word-boundary-use-case", Boolean.FALSE);
      int endOffset = startOffset + length;
      int wordStart = Utilities.getWordStart(document, startOffset);
      int wordEnd = Utilities.getWordEnd(document, endOffset - 1);
      // A match is a whole word only when the word around its first character starts at the match
      // and the word around its last character ends at the match end. Example: "cat" inside
      // "concat" at 3 has word start 0, so it is rejected.
      return (wordStart == startOffset && wordEnd == endOffset);
    } finally {
      EditorProperties.getProperties().putBooleanProperty("word-boundary-use-case", b);
    }
  }

    /** Case-sensitive forward search for searchText within [startOffset, endOffset). */  
    private int searchForwardMatch(String searchText, ReadTextBuffer rtb,  
                                    int startOffset, int endOffset) {  
      int offset;  
      offset = startOffset;  
      final int searchText_length = searchText.length();
      // This is the last start at which the whole text still ends by endOffset. Example: endOffset
      // 20 with length 3 gives a last start of 17, covering 17 to 19.
      final int endoffset = endOffset - searchText_length;
      
      outerloop:          
      while (offset <= endoffset) {  
        int so = 0;            // searchTextOffset  
        int ao = offset;       // accumulatorOffset  
        int boundary = offset + searchText_length;  
        {  
          // Characters are compared one by one. The first mismatch moves the start on by one and
          // restarts the comparison.
          while (ao < boundary) {  
            char t = rtb.getChar(ao++);  
            char s = searchText.charAt(so++);  
            if (t == s) {  
              continue;  
            }  
            offset++;  
            continue outerloop;      
          }  
        }  
        return offset;   // return start of match, not end      
      }
      return -1;          // No match  
    }  

    /** Case-sensitive backward search for searchText within [startOffset, endOffset). */  
    private int searchBackwardMatch(String searchText, ReadTextBuffer rtb,  
                                     int startOffset, int endOffset) {  
      int offset;  
      final int searchText_length = searchText.length();
      // The scan starts at the last position where the text fits and moves down, so the rightmost
      // match in the range is returned.
      offset = endOffset - searchText_length;

      outerloop:          
      while (offset >= startOffset) {  
        int so = 0;            // searchTextOffset  
        int ao = offset;       // accumulatorOffset  
        int boundary = offset + searchText_length;  
        {  
          while (ao < boundary) {  
            char t = rtb.getChar(ao++);  
            char s = searchText.charAt(so++);  
            if (t == s) {  
              continue;  
            }  
            offset--;  
            continue outerloop;      
          }  
        }  
        return offset;         
      }
      return -1;            // No match to word ending at endOffset  
    }  

    /** Case-insensitive forward search for searchText within [startOffset, endOffset). */  
    private int searchForwardNoMatch(String searchText, ReadTextBuffer rtb,  
                                     int startOffset, int endOffset) {
      int offset;  
      offset = startOffset;  
      final int searchText_length = searchText.length(); 
      final int endoffset = endOffset - searchText_length;
      final int textBufferLength = lastValidEditorOffset();

      outerloop:          
      while (offset <= endoffset) {  
        int so = 0;            // searchTextOffset  
        int ao = offset;       // accumulatorOffset  
        int boundary = offset + searchText_length;  
        {  
          while (ao < boundary && ao < textBufferLength) {  
            char t = rtb.getChar(ao++);  
            char s = searchText.charAt(so++);  
            if (t == s) {  
              continue;  
            }  
            // Compare upper- and lower-case forms to ignore case.  
            char t1 = Character.toUpperCase(t);  
            char s1 = Character.toUpperCase(s);  
            if (t1 == s1) {  
              continue;  
            }  
            char t2 = Character.toLowerCase(t1);  
            char s2 = Character.toLowerCase(s1);  
            if (t2 == s2) {  
              continue;  
            }      
            offset++;  
            continue outerloop;      
          }  
        }      
        return offset;          
      }
      return -1;            // No match  
    }  

    /** Case-insensitive backward search for searchText within [startOffset, endOffset). */  
    private int searchBackwardNoMatch(String searchText, ReadTextBuffer rtb,  
                                       int startOffset, int endOffset) {  
      int offset;  
      final int searchText_length = searchText.length();
      offset = endOffset - searchText_length;
      
      outerloop:          
      while (offset >= startOffset) {  
        int so = 0;            // searchTextOffset  
        int ao = offset;       // accumulatorOffset  
        int boundary = offset + searchText_length;  
        {  
          while (ao < boundary) {  
            char t = rtb.getChar(ao++);  
            char s = searchText.charAt(so++);  
            if (t == s) {  
              continue;  
            }  
            // Compare upper- and lower-case forms to ignore case.  
            char t1 = Character.toUpperCase(t);  
            char s1 = Character.toUpperCase(s);  
            if (t1 == s1) {  
              continue;  
            }  
            char t2 = Character.toLowerCase(t1);  
            char s2 = Character.toLowerCase(s1);  
            if (t2 == s2) {  
              continue;  
            }      
            offset--;  
            continue outerloop;      
          }  
        }      
        return offset;  
      }  
      return -1;            // No match to word ending at endOffset  
    }  

  /**
   *  @return the <code>HighlightLayer</code> for this plugin's
   *          "find" highlights. If one does not exist, it will be
   *          created and added to the editor.
   */
  private HighlightLayer getHighlightLayer() {
    // The layer is created on first need. Deinstall destroys it and resets the field to null.
    if (highlightLayer == null) {
      highlightLayer = editor.createHighlightLayer();
    }
    return highlightLayer;
  }


  //------------------------------------------------------------------------
  //  MEMBER VARIABLES
  //------------------------------------------------------------------------
  /**
   *  Denotes a forward search.
   */
  private static final boolean FORWARD = true;

  /**
   *  Denotes a backward search.
   */
  private static final boolean BACKWARDS = false;

  /**
   *  The style that represents the way "found" text should be highlighted.
   */
  private static HighlightStyle findStyle = Finder.getFindStyle();

  /**
   *  Name of the property to which we set this plugin on the editor.
   */
  public static final String PLUGIN_PROPERTY = "*find_plugin*";

  /**
   *  The associated editor.
   */
  private BasicEditorPane editor = null;

  /**
   *  A dedicated highlight layer for displaying this plugin's highlights
   */
  private HighlightLayer highlightLayer = null;

  /**
   *  The last "find" text that was searched for using the "highlight" feature
   */
  private String lastSearchText = null;

  /**
   *  Last match case found from the last "find" operation
   */
  private boolean lastMatchCase = false;
  
  /**
   * Whole-word flag from the last "find" operation
   */
  private boolean lastWholeWordOnly = false;

  /**
   *  List of offsets as <code>Integer</code> objects for "find" text
   */
  private ArrayList offsetList = new ArrayList();

  /**
   *  List of HighlightedText objects for highlighted "find" text
   */
  private ArrayList highlightList = new ArrayList();

  /**
   *  Temp list of offsets used for the updateFindRegion method
   */
  private ArrayList tempOffsetList = new ArrayList();

  /**
   *  Temp list of HighlightedText objects used for the updateFindRegion method
   */
  private ArrayList tempHighlightList = new ArrayList();
}
