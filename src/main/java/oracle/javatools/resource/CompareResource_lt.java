/*
 * Supplies Lithuanian display texts for a compare and merge view through the standard Java
 * resource bundle mechanism, keyed by the string constants declared at the bottom of the class.
 * The static contents table pairs each key constant with its localized text. getContents hands
 * that table to ListResourceBundle, which reads the pairs into its own lookup table the first time
 * a key is asked for. Several texts carry numbered placeholders such as {0} or fragments such as
 * <br> that are kept literally, so whoever reads them fills in the values and decides how they are
 * rendered.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * The _lt suffix lets ResourceBundle.getBundle pick this class when the base name matches the part
 * before the suffix and the requested locale is Lithuanian; a key missing here is then searched
 * for in the parent bundle of the lookup chain.
 */
public class CompareResource_lt extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when it first needs a key and stores the pairs itself, so
     * later lookups do not go through this method again.
     */
    public Object[][] getContents()
    {
        // Hands out the shared static array itself rather than a copy, so any caller that writes
        // into it changes the table for everyone who reads it later.
        return contents;
    }

  static final Object[][] contents = {
                                       { CompareResource_lt.WEDGE_SPLITTER_OFFCENTER_TOOLTIP, "Vilkite, jei norite pakeisti dyd\u012f; dukart spustel\u0117kite, jei norite atkurti pradin\u012f dyd\u012f" },
                                       { CompareResource_lt.WEDGE_SPLITTER_CENTERED_TOOLTIP, "Vilkite, jei norite pakeisti dyd\u012f" },
                                       { CompareResource_lt.REPLACE_ACTION_NAME, "Pakeisti gretim\u0105 skirtum\u0105" },
                                       { CompareResource_lt.INSERT_ACTION_NAME, "\u012eterpti po gretimo skirtumo" },
                                       { CompareResource_lt.REMOVE_ACTION_NAME, "Naikinti skirtum\u0105" },
                                       { CompareResource_lt.RESOLVE_ACTION_NAME, "\u017dym\u0117ti kaip i\u0161spr\u0119st\u0105" },
                                       { CompareResource_lt.RESOLVE_ALL_ACTION_NAME, "\u017dym\u0117ti visus kaip i\u0161spr\u0119stus" },
                                       { CompareResource_lt.INSERT_AT_ACTION_NAME, "\u012eterpti \u012f gretim\u0105 pozicij\u0105" },
                                       { CompareResource_lt.ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME, "Priimti kairi\u0105j\u0105, tada de\u0161ini\u0105j\u0105 pus\u0119" },
                                       { CompareResource_lt.ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME, "Priimti de\u0161ini\u0105j\u0105, tada kairi\u0105j\u0105 pus\u0119" },
                                       { CompareResource_lt.APPLY_ALL_DIFFERENCES_ACTION_NAME, "Taikyti visus pakeitimus \u0161ioje pus\u0117je" },
                                       { CompareResource_lt.CONFIRM_APPLY_ALL_CHANGES, "Taikyti visus pakeitimus i\u0161 \u0161ios pus\u0117s, prarandant bet kokius abipusius jau sulietus pakeitimus?" },
                                       { CompareResource_lt.CONFIRM_APPLY_ALL_CHANGES_TITLE, "Patvirtinti pakeitim\u0161 taikym\u0105" },
                                       { CompareResource_lt.TITLE_READ_ONLY, "{0} (tik per\u017ei\u016br\u0117ti)" },
                                       { CompareResource_lt.TOOLTIP_READ_ONLY, "{0} (tik per\u017ei\u016br\u0117ti)" },
                                       { CompareResource_lt.TOOLTIP_MODIFIED, "{0} (modifikuota)" },
                                       { CompareResource_lt.TITLE_EDITABLE, "{0} (redaguojama)" },
                                       { CompareResource_lt.TOOLTIP_EDITABLE, "{0} (redaguojama)" },
                                       { CompareResource_lt.ADDITION_DESCRIPTION, "Prid\u0117jimas<br>{0} eilut\u0117 i\u0161 {1}<br>{2} eilu\u010di\u0173" },
                                       { CompareResource_lt.CHANGE_DESCRIPTION, "Keitimas<br>{0} eilut\u0117 \u012f {1} i\u0161 {2}<br>{3} eilut\u0117 \u012f {4} i\u0161 {5}" },
                                       { CompareResource_lt.REMOVAL_DESCRIPTION, "Pa\u0161alinimas<br>{0} eilut\u0117 i\u0161 {1}<br>{2} eil." },
                                       { CompareResource_lt.ADDITION, "Prid\u0117jimas" },
                                       { CompareResource_lt.CHANGE, "Keitimas" },
                                       { CompareResource_lt.DELETION, "Naikinimas" },
                                       { CompareResource_lt.TIP_FORMAT_BASIC, "{0}: {1} eilut\u0117" },
                                       { CompareResource_lt.TIP_FORMAT_PLURAL, "{0}: {1} eilut\u0117 ({2} eil.)" },
                                       { CompareResource_lt.TIP_FORMAT_SINGULAR, "{0}: {1} eilut\u0117 ({2} eilut\u0117)" },
                                       { CompareResource_lt.NAV_FIRST, "Eiti \u012f pirm\u0105 skirtum\u0105" },
                                       { CompareResource_lt.NAV_NEXT, "Eiti \u012f kit\u0105 skirtum\u0105" },
                                       { CompareResource_lt.NAV_PREV, "Eiti \u012f ankstesn\u012f skirtum\u0105" },
                                       { CompareResource_lt.NAV_LAST, "Eiti \u012f paskutin\u012f skirtum\u0105" },
                                       { CompareResource_lt.INACCESSIBLE_FILE_WARNING, "\u012esp\u0117jimas: failas nepasiekiamas" },
                                       { CompareResource_lt.HIGHLIGHT_ADDED, "Palyginti \u012ftrauktus simbolius" },
                                       { CompareResource_lt.HIGHLIGHT_DELETED, "Palyginti panaikintus simbolius" },
                                       { CompareResource_lt.HIGHLIGHT_CHANGED, "Palyginti pakeistus simbolius" },
                                       { CompareResource_lt.HIGHLIGHT_CHARACTER_ADDED, "Palyginti \u012ftrauktus \u012fterptuosius simbolius" },
                                       { CompareResource_lt.HIGHLIGHT_CHARACTER_DELETED, "Palyginti panaikintus \u012fterptuosius simbolius" },
                                       { CompareResource_lt.HIGHLIGHT_CHARACTER_CHANGED, "Palyginti pakeistus \u012fterptuosius simbolius" },
                                       { CompareResource_lt.HIGHLIGHT_MERGED, "Palyginti sulietus simbolius" },
                                       { CompareResource_lt.HIGHLIGHT_UNCHOSEN, "Palyginti nesulietus simbolius" },
                                       { CompareResource_lt.HIGHLIGHT_CONFLICT, "Palyginti simbolius, kuri\u0173 suliejimas nei\u0161spr\u0119stas" },
                                       { CompareResource_lt.HIGHLIGHT_DELETION_MARKER, "Pa\u0161alint\u0173 simboli\u0173 palyginimo \u017eymeklis" },
                                       { CompareResource_lt.HIGHLIGHT_ADDED_MARKER, "\u012etraukt\u0173 simboli\u0173 palyginimo \u017eymeklis" },
                                       { CompareResource_lt.HIGHLIGHT_BLOCK_SEPARATOR, "Palyginti sri\u010di\u0173 skyrikl\u012f (pasirinkta)" },
                                       { CompareResource_lt.HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED, "Palyginti sri\u010di\u0173 skyrikl\u012f (nepasirinkta)" },
                                       { CompareResource_lt.ACC_OVERVIEW_LEFT, "Kairiojo palyginimo ap\u017evalga" },
                                       { CompareResource_lt.ACC_OVERVIEW_RIGHT, "De\u0161iniojo palyginimo ap\u017evalga" },
                                       { CompareResource_lt.ACC_OVERVIEW_NO_DIFF_SELECTED, "Nepasirinkta joki\u0173 skirtum\u0173" },
                                       { CompareResource_lt.LOCATE_IN_OVERVIEW_ACTION_NAME, "Rasti skirtumus ap\u017evalgoje" },
                                       { CompareResource_lt.LOCK_SCROLLING_ACTION_NAME, "U\u017erakinti slinkties veiksm\u0105" },
                                       { CompareResource_lt.CLICK_TO, "Spustel\u0117kite {0}" },
                                       { CompareResource_lt.RIGHT_CLICK_FOR_OPTIONS, "Spustel\u0117kite de\u0161iniuoju pel\u0117s mygtuku, kad pamatytum\u0117te kitas redagavimo parinktis" },
                                       { CompareResource_lt.HIGHLIGHT_SELECTION_STYLE, "Pasirinkta eilut\u0117" }
                                       };

  /**
   * Every key constant holds a string equal to its own field name, so code that looks up a text by
   * a literal string and code that uses the constant reach the same row. This key and the next one
   * hold two tooltip texts for the same splitter, one for the off-centre state and one for the
   * centred state.
   */
  public static final String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";

  public static final String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP";

  public static final String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME";

  public static final String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";

  public static final String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME";

  public static final String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME";

  public static final String RESOLVE_ALL_ACTION_NAME = "RESOLVE_ALL_ACTION_NAME";

  public static final String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME";

  public static final String ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME = "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME";

  public static final String ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME = "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME";

  public static final String APPLY_ALL_DIFFERENCES_ACTION_NAME = "APPLY_ALL_DIFFERENCES_ACTION_NAME";

  /**
   * A confirmation message and its dialog title are kept as separate keys, so a caller needs both
   * of them to build the prompt.
   */
  public static final String CONFIRM_APPLY_ALL_CHANGES = "CONFIRM_APPLY_ALL_CHANGES";

  public static final String CONFIRM_APPLY_ALL_CHANGES_TITLE = "CONFIRM_APPLY_ALL_CHANGES_TITLE";

  /**
   * The title and tooltip keys for the read-only state map to identical texts here, and so do the
   * two editable keys, yet each key must still be present to be found. Each of these four texts,
   * and the modified tooltip, takes one value in {0}.
   */
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";

  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";

  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";

  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";

  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";

  /**
   * The three description texts differ in how many values they expect: addition and removal use
   * {0} to {2}, while change uses {0} to {5}, two ranges of three values each. A caller must pass
   * at least that many values in that order, and a translation may reorder placeholders within its
   * text without changing what the caller passes.
   */
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";

  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";

  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";

  public static final String ADDITION = "ADDITION";

  public static final String CHANGE = "CHANGE";

  public static final String DELETION = "DELETION";

  /**
   * Three tooltip formats are chosen by the caller rather than by this bundle. The basic one has
   * two placeholders, and the plural and singular forms add {2} and differ only in the count word
   * after it. The number-based choice between them therefore sits in the calling code.
   */
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";

  public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";

  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";

  /**
   * Four navigation labels, one for each of first, next, previous and last; each is looked up by
   * its own key, so they do not depend on one another.
   */
  public static final String NAV_FIRST = "NAV_FIRST";

  public static final String NAV_NEXT = "NAV_NEXT";

  public static final String NAV_PREV = "NAV_PREV";

  public static final String NAV_LAST = "NAV_LAST";

  /**
   * A single warning text with no placeholders, so it is shown exactly as stored.
   */
  public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";

  /**
   * The highlight keys form one group of style names: whole-text added, deleted and changed; the
   * same three at character level; merged, unchosen and conflict states; two marker styles; and a
   * separator in selected and unselected forms.
   */
  public static final String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";

  public static final String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED";

  public static final String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED";

  public static final String HIGHLIGHT_CHARACTER_ADDED = "HIGHLIGHT_CHARACTER_ADDED";

  public static final String HIGHLIGHT_CHARACTER_DELETED = "HIGHLIGHT_CHARACTER_DELETED";

  public static final String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";

  public static final String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";

  public static final String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";

  public static final String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";

  public static final String HIGHLIGHT_DELETION_MARKER = "HIGHLIGHT_DELETION_MARKER";

  /**
   * The added marker key comes after the deletion marker in both the table and this list, though
   * the table order does not affect lookups.
   */
  public static final String HIGHLIGHT_ADDED_MARKER = "HIGHLIGHT_ADDED_MARKER";

  public static final String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR";

  public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";

  /**
   * The three accessibility texts carry no placeholders, so they are used exactly as stored.
   */
  public static final String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";

  public static final String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";

  public static final String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";

  public static final String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";

  /**
   * This action label, like the other action name keys, takes no values.
   */
  public static final String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";

  /**
   * The only key whose text wraps a caller-supplied value in {0}, so the caller must supply that
   * value.
   */
  public static final String CLICK_TO = "CLICK_TO";

  public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";

  /**
   * Last key of the set; adding a text requires both a new constant here and a matching row in the
   * contents table, because a constant without a row fails at lookup with MissingResourceException
   * unless a parent bundle supplies it.
   */
  public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";
}
