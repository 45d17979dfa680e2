/*
 * Supplies the French (Canada) text for the compare and merge views as a fixed table of key and
 * message pairs, served through the standard ListResourceBundle lookup. ResourceBundle.getBundle
 * picks this class by its name suffix when the requested locale is French in Canada. It calls
 * getContents when a key is first looked up and answers later lookups from the map it built. The
 * public constants repeat the keys so callers can name a message without typing the string, and
 * each constant must stay equal to a key in contents for its lookup to succeed.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Kept public with the implicit public no-argument constructor so ResourceBundle.getBundle can
 * find the class by its name and create it reflectively; the base name CompareResource plus the
 * fr_CA suffix is what ties it to the locale.
 */
public class CompareResource_fr_CA extends ListResourceBundle
{
   /**
    * Hands the table to ListResourceBundle, which copies the rows into its own key map on first
    * use; a null key or value in any row makes that step throw NullPointerException, and a key
    * listed twice keeps the value of its later row.
    */
   @Override
   public Object[][] getContents()
   {
      // The same static array is returned on every call, so the rows the bundle reads are exactly
      // those written below.
      return contents;
   }
   
   static final Object[][] contents =
   {
      { "WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "Faire glisser pour redimensionner : cliquer deux fois pour r\u00e9initialiser la taille initiale" },
      { "WEDGE_SPLITTER_CENTERED_TOOLTIP", "Faire glisser pour redimensionner" },

      { "REPLACE_ACTION_NAME", "Remplacer la diff\u00e9rence adjacente" },

      { "INSERT_ACTION_NAME", "Ins\u00e9rer apr\u00e8s la diff\u00e9rence adjacente" },

      { "REMOVE_ACTION_NAME", "Supprimer la diff\u00e9rence" },
      { "RESOLVE_ACTION_NAME", "Marquer comme r\u00e9solu" },
      { "RESOLVE_ALL_ACTION_NAME", "Tout marquer comme r\u00e9solu" },
      { "INSERT_AT_ACTION_NAME", "Ins\u00e9rer \u00e0 la position adjacente" },

      { "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "Accepter le c\u00f4t\u00e9 gauche, puis le c\u00f4t\u00e9 droit" },
      { "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "Accepter le c\u00f4t\u00e9 droit, puis le c\u00f4t\u00e9 gauche" },
      { "APPLY_ALL_DIFFERENCES_ACTION_NAME", "Appliquer toutes les modifications de ce c\u00f4t\u00e9" },
      { "CONFIRM_APPLY_ALL_CHANGES", "Appliquer toutes les modifications de ce c\u00f4t\u00e9, tout en perdant les modifications manuelles d\u00e9j\u00e0 fusionn\u00e9es?" },
      { "CONFIRM_APPLY_ALL_CHANGES_TITLE", "Confirmer l'application des modifications" },

      { "TITLE_READ_ONLY", "{0} (lecture seule)" },
      { "TOOLTIP_READ_ONLY", "{0} (lecture seule)" },
      { "TOOLTIP_MODIFIED", "{0} (modifi\u00e9)" },
      { "TITLE_EDITABLE", "{0} (modifiable)" },
      { "TOOLTIP_EDITABLE", "{0} (modifiable)" },

      { "ADDITION_DESCRIPTION", "Ajouter<br>la ligne {0} de {1}<br>{2} lignes" },
      { "CHANGE_DESCRIPTION", "Modifier<br>la ligne {0} en {1} de {2}<br>la ligne {3} en {4} de {5}" },
      { "REMOVAL_DESCRIPTION", "Supprimer<br>la ligne {0} de {1}<br>{2} lignes" },
      { "ADDITION", "Ajout" },
      { "CHANGE", "Modification" },
      { "DELETION", "Suppression" },

      { "TIP_FORMAT_BASIC", "{0} : ligne {1}" },
      { "TIP_FORMAT_PLURAL", "{0} : ligne {1} ({2} lignes)" },
      { "TIP_FORMAT_SINGULAR", "{0} : ligne {1} ({2} ligne)" },

      { "NAV_FIRST", "Aller \u00e0 la premi\u00e8re diff\u00e9rence" },
      { "NAV_NEXT", "Aller \u00e0 la diff\u00e9rence suivante" },
      { "NAV_PREV", "Aller \u00e0 la diff\u00e9rence pr\u00e9c\u00e9dente" },
      { "NAV_LAST", "Aller \u00e0 la derni\u00e8re diff\u00e9rence" },
      { "INACCESSIBLE_FILE_WARNING", "Avertissement : Le fichier est inaccessible." },
      
      { "HIGHLIGHT_ADDED", "Comparer les caract\u00e8res ajout\u00e9s" },
      { "HIGHLIGHT_DELETED", "Comparer les caract\u00e8res supprim\u00e9s" },
      { "HIGHLIGHT_CHANGED", "Comparer les caract\u00e8res modifi\u00e9s" },
      { "HIGHLIGHT_CHARACTER_ADDED", "Comparer les caract\u00e8res ins\u00e9r\u00e9s ajout\u00e9s" },
      { "HIGHLIGHT_CHARACTER_DELETED", "Comparer les caract\u00e8res ins\u00e9r\u00e9s supprim\u00e9s" },
      { "HIGHLIGHT_CHARACTER_CHANGED", "Comparer les caract\u00e8res ins\u00e9r\u00e9s modifi\u00e9s" },
      { "HIGHLIGHT_MERGED", "Comparer les caract\u00e8res fusionn\u00e9s" },
      { "HIGHLIGHT_UNCHOSEN", "Comparer les caract\u00e8res non fusionn\u00e9s" },
      { "HIGHLIGHT_CONFLICT", "Comparer la fusion des caract\u00e8res non r\u00e9solus" },
      { "HIGHLIGHT_DELETION_MARKER", "Comparer le marqueur des caract\u00e8res supprim\u00e9s" },
      { "HIGHLIGHT_ADDED_MARKER", "Comparer le marqueur des caract\u00e8res ajout\u00e9s" },

      { "HIGHLIGHT_BLOCK_SEPARATOR", "Comparer le s\u00e9parateur de bloc (s\u00e9lectionn\u00e9)" },
      { "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "Comparer le s\u00e9parateur de bloc (non s\u00e9lectionn\u00e9)" },

      { "ACC_OVERVIEW_LEFT", "Aper\u00e7u de la comparaison \u00e0 gauche" },
      { "ACC_OVERVIEW_RIGHT", "Aper\u00e7u de la comparaison \u00e0 droite" },
      { "ACC_OVERVIEW_NO_DIFF_SELECTED", "Aucune diff\u00e9rence n'a \u00e9t\u00e9 s\u00e9lectionn\u00e9e" },

      { "LOCATE_IN_OVERVIEW_ACTION_NAME", "Localiser la diff\u00e9rence dans l'aper\u00e7u" },
      { "LOCK_SCROLLING_ACTION_NAME", "Verrouiller le d\u00e9filement" },

      // Single-click action text.
      { "CLICK_TO", "Cliquez sur cette option pour {0}" },
      // Right-click text.
      { "RIGHT_CLICK_FOR_OPTIONS", "Cliquer avec le bouton droit de la souris pour acc\u00e9der aux autres options de modification" },
      { "HIGHLIGHT_SELECTION_STYLE", "Ligne s\u00e9lectionn\u00e9e" },

   };
      
   /**
    * Each constant holds exactly its own name, which is also the key of one row in contents;
    * renaming either side alone leaves getString without a match, and ResourceBundle then throws
    * MissingResourceException unless a less specific bundle found by the same naming has the key.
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
   public static final String CONFIRM_APPLY_ALL_CHANGES = "CONFIRM_APPLY_ALL_CHANGES";
   public static final String CONFIRM_APPLY_ALL_CHANGES_TITLE = "CONFIRM_APPLY_ALL_CHANGES_TITLE";

   /**
    * These title and tooltip texts each take one argument and add a state suffix after it; with
    * {0} set to Main.java, TITLE_READ_ONLY yields Main.java (lecture seule).
    */
   public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
   public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
   public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
   public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
   public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";

   /**
    * CHANGE_DESCRIPTION takes six arguments, three per side of the comparison, while the addition
    * and removal descriptions take three each; the <br> markers split every description into three
    * parts.
    */
   public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
   public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
   public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
   public static final String ADDITION = "ADDITION";
   public static final String CHANGE = "CHANGE";
   public static final String DELETION = "DELETION";

   /**
    * The three tip patterns differ only in the count part: with {0} = Ajout, {1} = 12 and {2} = 3,
    * TIP_FORMAT_PLURAL gives Ajout : ligne 12 (3 lignes), and TIP_FORMAT_SINGULAR with {2} = 1
    * gives Ajout : ligne 12 (1 ligne). Which key applies is decided by the caller, not by this
    * bundle, and the space before each colon is part of the text.
    */
   public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
   public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
   public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
   
   public static final String NAV_FIRST = "NAV_FIRST";
   public static final String NAV_NEXT = "NAV_NEXT";
   public static final String NAV_PREV = "NAV_PREV";
   public static final String NAV_LAST = "NAV_LAST";
   public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
   
   /**
    * Thirteen HIGHLIGHT keys follow, with HIGHLIGHT_SELECTION_STYLE kept apart at the end of the
    * class, and each of them has its own row in contents.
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
   public static final String HIGHLIGHT_ADDED_MARKER = "HIGHLIGHT_ADDED_MARKER";
   public static final String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR";
   public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";

   public static final String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";
   public static final String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";
   public static final String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";
   
   public static final String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";
   public static final String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";

   // Single-click action text.
   public static final String CLICK_TO = "CLICK_TO";
   // Right-click text.
   public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";
   
   /**
    * Matches the last row of contents; the order of the constants, like the order of the rows, has
    * no effect on lookup.
    */
   public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";
}
