/*
 * Supplies the Polish display texts for a side-by-side compare and merge view through the standard
 * ResourceBundle mechanism. Each public constant is a lookup key whose value is its own name. The
 * static contents table pairs every key with its translation. getContents hands that table to
 * ListResourceBundle, which reads it on the first lookup and answers later getString or getObject
 * calls from the map it builds. Every non-ASCII letter is written as a Unicode escape, so the file
 * compiles the same way under any source encoding.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * The _pl suffix lets ResourceBundle.getBundle pick this class for a Polish locale when asked for
 * the CompareResource base name. Any key this table lacks is then searched for in the parent
 * bundle that getBundle chains behind it.
 */
public class CompareResource_pl extends ListResourceBundle {

    /**
     * Returns the shared static array itself, not a copy, so every instance feeds
     * ListResourceBundle the same rows. A null key or a null value in any row makes the first
     * lookup throw NullPointerException, because ListResourceBundle rejects nulls while building
     * its map.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each key constant holds its own name as its value, so a caller may pass either the constant
     * or the matching literal string. Changing a value changes the key that the contents row
     * stores, and any lookup made with the old literal, or made against a sibling language bundle,
     * then misses.
     */
    public final static String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";

    public final static String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP";

    public final static String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME";

    public final static String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";

    public final static String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME";

    public final static String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME";

    /**
     * Constants whose value does not fit on one line are wrapped, but each one still holds exactly
     * its own name as the key.
     */
    public final static String RESOLVE_ALL_ACTION_NAME =
        "RESOLVE_ALL_ACTION_NAME";

    public final static String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME";

    public final static String ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME =
        "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME";

    public final static String ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME =
        "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME";

    public final static String APPLY_ALL_DIFFERENCES_ACTION_NAME =
        "APPLY_ALL_DIFFERENCES_ACTION_NAME";

    public final static String CONFIRM_APPLY_ALL_CHANGES =
        "CONFIRM_APPLY_ALL_CHANGES";

    public final static String CONFIRM_APPLY_ALL_CHANGES_TITLE =
        "CONFIRM_APPLY_ALL_CHANGES_TITLE";

    /**
     * The TITLE_ and TOOLTIP_ variants of the read-only and editable states carry identical text,
     * and all five of these keys wrap a single argument. For example, with {0} set to a.txt,
     * TOOLTIP_MODIFIED yields "a.txt (zmodyfikowany)".
     */
    public final static String TITLE_READ_ONLY = "TITLE_READ_ONLY";

    public final static String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";

    public final static String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";

    public final static String TITLE_EDITABLE = "TITLE_EDITABLE";

    public final static String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";

    /**
     * ADDITION_DESCRIPTION and REMOVAL_DESCRIPTION take three numbered arguments, and
     * CHANGE_DESCRIPTION takes six. Each pattern is split into lines by <br>. With the arguments
     * 5, 40 and 3, the addition pattern becomes "Dodanie<br>Wiersz 5 z 40<br>Wierszy: 3". An
     * edited translation must keep every placeholder number, because arguments are matched by
     * number and not by where they sit in the sentence.
     */
    public final static String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";

    public final static String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";

    public final static String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";

    /**
     * ADDITION, CHANGE and DELETION are bare labels with no placeholders. Their texts are the same
     * words that open the three description patterns above.
     */
    public final static String ADDITION = "ADDITION";

    public final static String CHANGE = "CHANGE";

    public final static String DELETION = "DELETION";

    /**
     * The three TIP_FORMAT patterns differ only in their count part: BASIC has none, while PLURAL
     * and SINGULAR add a third argument {2}. With the arguments Zmiana, 12 and 3, PLURAL yields
     * "Zmiana: wiersz 12 (wierszy: 3)".
     */
    public final static String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";

    public final static String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";

    public final static String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";

    public final static String NAV_FIRST = "NAV_FIRST";

    public final static String NAV_NEXT = "NAV_NEXT";

    public final static String NAV_PREV = "NAV_PREV";

    public final static String NAV_LAST = "NAV_LAST";

    public final static String INACCESSIBLE_FILE_WARNING =
        "INACCESSIBLE_FILE_WARNING";

    /**
     * The HIGHLIGHT texts label highlight styles. The plain forms cover whole-line comparison, and
     * the CHARACTER forms mark changes within a line. Further entries cover merged, unmerged and
     * conflicting text, deletion and addition markers, and block separators in their selected and
     * unselected states.
     */
    public final static String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";

    public final static String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED";

    public final static String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED";

    public final static String HIGHLIGHT_CHARACTER_ADDED =
        "HIGHLIGHT_CHARACTER_ADDED";

    public final static String HIGHLIGHT_CHARACTER_DELETED =
        "HIGHLIGHT_CHARACTER_DELETED";

    public final static String HIGHLIGHT_CHARACTER_CHANGED =
        "HIGHLIGHT_CHARACTER_CHANGED";

    public final static String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";

    public final static String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";

    public final static String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";

    public final static String HIGHLIGHT_DELETION_MARKER =
        "HIGHLIGHT_DELETION_MARKER";

    public final static String HIGHLIGHT_ADDED_MARKER =
        "HIGHLIGHT_ADDED_MARKER";

    public final static String HIGHLIGHT_BLOCK_SEPARATOR =
        "HIGHLIGHT_BLOCK_SEPARATOR";

    public final static String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED =
        "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";

    /**
     * The ACC_OVERVIEW texts name the left and right overview panes and the state in which no
     * difference is selected. None of them takes an argument.
     */
    public final static String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";

    public final static String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";

    public final static String ACC_OVERVIEW_NO_DIFF_SELECTED =
        "ACC_OVERVIEW_NO_DIFF_SELECTED";

    public final static String LOCATE_IN_OVERVIEW_ACTION_NAME =
        "LOCATE_IN_OVERVIEW_ACTION_NAME";

    public final static String LOCK_SCROLLING_ACTION_NAME =
        "LOCK_SCROLLING_ACTION_NAME";

    /**
     * CLICK_TO embeds one argument as the thing a click performs. RIGHT_CLICK_FOR_OPTIONS is fixed
     * text with no placeholder.
     */
    public final static String CLICK_TO = "CLICK_TO";

    public final static String RIGHT_CLICK_FOR_OPTIONS =
        "RIGHT_CLICK_FOR_OPTIONS";

    public final static String HIGHLIGHT_SELECTION_STYLE =
        "HIGHLIGHT_SELECTION_STYLE";

    /**
     * Rows are looked up by key, so their order does not matter. If a key appeared twice, the
     * later row would overwrite the earlier one in ListResourceBundle's map. The table is
     * package-private, so other classes in this package can read it directly.
     */
    static final Object[][] contents = {
        { WEDGE_SPLITTER_OFFCENTER_TOOLTIP,
          "Aby zmieni\u0107 rozmiar, prosz\u0119 przeci\u0105gn\u0105\u0107; aby przywr\u00f3ci\u0107 rozmiar pierwotny - klikn\u0105\u0107 dwukrotnie"},
        { WEDGE_SPLITTER_CENTERED_TOOLTIP,
          "Aby zmieni\u0107 rozmiar, prosz\u0119 przeci\u0105gn\u0105\u0107" },
        { REPLACE_ACTION_NAME, "Zamie\u0144 s\u0105siaduj\u0105c\u0105 r\u00f3\u017cnic\u0119" },
        { INSERT_ACTION_NAME, "Wstaw po s\u0105siedniej r\u00f3\u017cnicy" },
        { REMOVE_ACTION_NAME, "Usu\u0144 r\u00f3\u017cnic\u0119" },
        { RESOLVE_ACTION_NAME, "Oznacz jako rozstrzygni\u0119te" },
        { RESOLVE_ALL_ACTION_NAME, "Zaznacz wszystkie jako rozstrzygni\u0119te" },
        { INSERT_AT_ACTION_NAME, "Wstaw na s\u0105siedniej pozycji" },
        { ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME,
          "Akceptuj lew\u0105 potem praw\u0105 stron\u0119" },
        { ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME,
          "Akceptuj praw\u0105 potem lew\u0105 stron\u0119" },
        { APPLY_ALL_DIFFERENCES_ACTION_NAME,
          "Zastosuj wszystkie zmiany po tej stronie" },
        { CONFIRM_APPLY_ALL_CHANGES,
          "Czy zastosowa\u0107 wszystkie zmiany z tej strony, trac\u0105c wszystkie ju\u017c scalone zmiany r\u0119czne?" },
        { CONFIRM_APPLY_ALL_CHANGES_TITLE,
          "Potwierdzenie zastosowania zmian" },
        { TITLE_READ_ONLY, "{0} (tylko do wy\u015bwietlenia)" },
        { TOOLTIP_READ_ONLY, "{0} (tylko do wy\u015bwietlenia)" },
        { TOOLTIP_MODIFIED, "{0} (zmodyfikowany)" },
        { TITLE_EDITABLE, "{0} (edytowalny)" },
        { TOOLTIP_EDITABLE, "{0} (edytowalny)" },
        { ADDITION_DESCRIPTION, "Dodanie<br>Wiersz {0} z {1}<br>Wierszy: {2}" },
        { CHANGE_DESCRIPTION,
          "Zmiana<br>Od wiersza {0} do {1} z {2}<br>Od wiersza {3} do {4} z {5}" },
        { REMOVAL_DESCRIPTION,
          "Usuni\u0119cie<br>Wiersz {0} z {1}<br>Wierszy: {2}" },
        { ADDITION, "Dodanie" }, { CHANGE, "Zmiana" }, { DELETION, "Usuni\u0119cie" },
        { TIP_FORMAT_BASIC, "{0}: wiersz {1}" },
        { TIP_FORMAT_PLURAL, "{0}: wiersz {1} (wierszy: {2})" },
        { TIP_FORMAT_SINGULAR, "{0}: wiersz {1} (wiersz: {2})" },
        { NAV_FIRST, "Id\u017a do pierwszej r\u00f3\u017cnicy" },
        { NAV_NEXT, "Id\u017a do nast\u0119pnej r\u00f3\u017cnicy" },
        { NAV_PREV, "Id\u017a do poprzedniej r\u00f3\u017cnicy" },
        { NAV_LAST, "Id\u017a do ostatniej r\u00f3\u017cnicy" },
        { INACCESSIBLE_FILE_WARNING, "Ostrze\u017cenie: Plik jest niedost\u0119pny" },
        { HIGHLIGHT_ADDED, "Por\u00f3wnanie znak\u00f3w - dodane" },
        { HIGHLIGHT_DELETED, "Por\u00f3wnanie znak\u00f3w - usuni\u0119te" },
        { HIGHLIGHT_CHANGED, "Por\u00f3wnanie znak\u00f3w - zmienione" },
        { HIGHLIGHT_CHARACTER_ADDED,
          "Por\u00f3wnanie znak\u00f3w w wierszu - dodane" },
        { HIGHLIGHT_CHARACTER_DELETED,
          "Por\u00f3wnanie znak\u00f3w w wierszu - usuni\u0119te" },
        { HIGHLIGHT_CHARACTER_CHANGED,
          "Por\u00f3wnanie znak\u00f3w w wierszu - zmienione" },
        { HIGHLIGHT_MERGED, "Por\u00f3wnanie znak\u00f3w - scalone" },
        { HIGHLIGHT_UNCHOSEN, "Por\u00f3wnanie znak\u00f3w - niescalone" },
        { HIGHLIGHT_CONFLICT,
          "Por\u00f3wnanie znak\u00f3w - nierozstrzygni\u0119te scalenie" },
        { HIGHLIGHT_DELETION_MARKER,
          "Por\u00f3wnanie znak\u00f3w - oznaczenie usuni\u0119tych" },
        { HIGHLIGHT_ADDED_MARKER,
          "Por\u00f3wnanie znak\u00f3w - oznaczenie dodanych" },
        { HIGHLIGHT_BLOCK_SEPARATOR,
          "Por\u00f3wnanie blok\u00f3w - separator (zaznaczone)" },
        { HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED,
          "Por\u00f3wnanie blok\u00f3w - separator (niezaznaczone)" },
        { ACC_OVERVIEW_LEFT, "Przegl\u0105d por\u00f3wnania - z lewej" },
        { ACC_OVERVIEW_RIGHT, "Przegl\u0105d por\u00f3wnania - z prawej" },
        { ACC_OVERVIEW_NO_DIFF_SELECTED, "Nie zaznaczono \u017cadnych r\u00f3\u017cnic" },
        { LOCATE_IN_OVERVIEW_ACTION_NAME,
          "Odszukaj r\u00f3\u017cnic\u0119 w przegl\u0105dzie" },
        { LOCK_SCROLLING_ACTION_NAME, "Zablokuj przewijanie" },
        { CLICK_TO, "Prosz\u0119 klikn\u0105\u0107, aby wykona\u0107: {0}" },
        { RIGHT_CLICK_FOR_OPTIONS,
          "Prosz\u0119 klikn\u0105\u0107 prawym przyciskiem myszy, aby wy\u015bwietli\u0107 inne opcje edycji" },
        { HIGHLIGHT_SELECTION_STYLE, "Wybrana linia" } };

}
