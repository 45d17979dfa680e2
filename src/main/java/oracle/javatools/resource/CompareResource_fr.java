package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * French variant of the compare resources. ResourceBundle.getBundle finds it by adding "_fr" to
 * the base bundle name, so the class name and package must stay in step with that base name. A key
 * missing here is looked up in the parent bundle, if one is set, before the lookup fails with
 * MissingResourceException.
 */
public class CompareResource_fr extends ListResourceBundle {

    /**
     * Supplies the key/value table that ListResourceBundle turns into its lookup map on the first
     * key request. Every key must be a String and every value non-null, or that first lookup
     * throws instead of returning text.
     */
    @Override
    public Object[][] getContents() {
        // The same array is handed back on every call, not a copy. ListResourceBundle reads it
        // once and caches the resulting map, so changing a row afterwards does not change text
        // that is already being served.
        return contents;
    }

    static final Object[][] contents = new Object[][] { 
    
       { "WEDGE_SPLITTER_OFFCENTER_TOOLTIP", 
            "Faire glisser pour redimensionner : double-cliquer pour réinitialiser la taille d'origine" },
        { "WEDGE_SPLITTER_CENTERED_TOOLTIP",
            "Faire glisser pour redimensionner" },

        // Labels for GUI elements
        { "REPLACE_ACTION_NAME",
            "Remplacer la différence adjacente" },
        { "INSERT_ACTION_NAME",
            "Insérer après la différence adjacente" },
        { "REMOVE_ACTION_NAME",
            "Supprimer la différence" },
        { "RESOLVE_ACTION_NAME",
            "Marquer comme résolu" },
        { "RESOLVE_ALL_ACTION_NAME",
            "Tout marquer comme résolu" },
        { "INSERT_AT_ACTION_NAME",
            "Insérer à la position adjacente" },
        { "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME",
            "Accepter le côté gauche puis le côté droit" },
        { "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME",
            "Accepter le côté droit puis le côté gauche" },
        { "APPLY_ALL_DIFFERENCES_ACTION_NAME",
            "Appliquer toutes les modifications de ce côté" },
        { "CONFIRM_APPLY_ALL_CHANGES", 
            "Appliquer toutes les modifications de ce côté et perdre toutes les modifications manuelles déjà fusionnées ?" },
        { "CONFIRM_APPLY_ALL_CHANGES_TITLE", 
            "Confirmer l'application des modifications" },
        { "TITLE_READ_ONLY", 
            "{0} (lecture seule)" },
        { "TOOLTIP_READ_ONLY", 
            "{0} (lecture seule)" },
        { "TOOLTIP_MODIFIED", 
            "{0} (modifié)" },
        { "TITLE_EDITABLE", 
            "{0} (modifiable)" },
        { "TOOLTIP_EDITABLE", 
            "{0} (modifiable)" },
        { "ADDITION_DESCRIPTION",
            "Ajouter<br>la ligne {0} de {1}<br>{2} lignes" },
        { "CHANGE_DESCRIPTION",
            "Modifier<br>la ligne {0} en {1} de {2}<br>la ligne {3} en {4} de {5}" },
        { "REMOVAL_DESCRIPTION",
            "Supprimer<br>la ligne {0} de {1}<br>{2} lignes" },
        { "ADDITION",
            "Ajout" },
        { "CHANGE",
            "Modification" },
        { "DELETION",
            "Suppression" },
        { "TIP_FORMAT_BASIC",
            "{0} : ligne {1}" },
        { "TIP_FORMAT_PLURAL",
            "{0} : ligne {1} ({2} lignes)" },
        { "TIP_FORMAT_SINGULAR",
            "{0} : ligne {1} ({2} ligne)" },
        { "NAV_FIRST",
            "Aller à la première différence" },
        { "NAV_NEXT",
            "Aller à la différence suivante" },
        { "NAV_PREV",
            "Aller à la différence précédente" },
        { "NAV_LAST",
            "Aller à la dernière différence" },
        { "INACCESSIBLE_FILE_WARNING", 
            "Avertissement : le fichier est inaccessible." },
        { "HIGHLIGHT_ADDED", 
            "Comparer les caractères ajoutés" },
        { "HIGHLIGHT_DELETED", 
            "Comparer les caractères supprimés" },
        { "HIGHLIGHT_CHANGED", 
            "Comparer les caractères modifiés" },
        { "HIGHLIGHT_CHARACTER_ADDED", 
            "Comparer les caractères incorporés ajoutés" },
        { "HIGHLIGHT_CHARACTER_DELETED", 
            "Comparer les caractères incorporés supprimés" },
        { "HIGHLIGHT_CHARACTER_CHANGED", 
            "Comparer les caractères incorporés modifiés" },
        { "HIGHLIGHT_MERGED", 
            "Comparer les caractères fusionnés" },
        { "HIGHLIGHT_UNCHOSEN", 
            "Comparer les caractères non fusionnés" },
        { "HIGHLIGHT_CONFLICT", 
            "Comparer la fusion des caractères non résolus" },
        { "HIGHLIGHT_DELETION_MARKER", 
            "Comparer le marqueur des caractères enlevés" },
        { "HIGHLIGHT_ADDED_MARKER", 
            "Comparer le marqueur des caractères ajoutés" },
        { "HIGHLIGHT_BLOCK_SEPARATOR", 
            "Comparer le séparateur de bloc (sélectionné)" },
        { "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", 
            "Comparer le séparateur de bloc (non sélectionné)" },
        { "ACC_OVERVIEW_LEFT", 
            "Aperçu de comparaison à gauche" },
        { "ACC_OVERVIEW_RIGHT", 
            "Aperçu de comparaison à droite" },
        { "ACC_OVERVIEW_NO_DIFF_SELECTED", 
            "Aucune différence sélectionnée" },
        { "LOCATE_IN_OVERVIEW_ACTION_NAME", 
            "Localiser la différence dans l'aperçu" },
        { "LOCK_SCROLLING_ACTION_NAME", 
            "Verrouiller le défilement" },
        { "CLICK_TO", 
            "Cliquez sur cette option pour {0}" },
        { "RIGHT_CLICK_FOR_OPTIONS", 
            "Effectuer un clic droit pour accéder aux autres options de modification" },
        { "HIGHLIGHT_SELECTION_STYLE", 
            "Ligne sélectionnée" }
    };
    
    
    /**
     * "Drag to resize. Double-click to restore original size."
     * Tooltip for the wedge splitter when it is off center.
     */
    public static final String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP"; /* NOI18N */
    
    /**
     * "Drag to resize."
     * Tooltip for the wedge splitter when it is centered.
     */
    public static final String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP"; /* NOI18N */
    
    // Labels for GUI elements
    /**
     * "Replace Adjacent Difference"
     */
    public static final String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME"; /* NOI18N */
    
    /**
     * "Insert After Adjacent Difference"
     */
    public static final String INSERT_ACTION_NAME = "INSERT_ACTION_NAME"; /* NOI18N */    
    
    /**
     * "Remove Difference"
     */
    public static final String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME"; /* NOI18N */
    
    /**
     * "Mark as Resolved"
     * Action label to mark a difference as resolved.
     */
    public static final String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME"; /* NOI18N */
    
    /**
     * "Mark All as Resolved"
     * Action label to mark all differences as resolved.
     */
    public static final String RESOLVE_ALL_ACTION_NAME = "RESOLVE_ALL_ACTION_NAME"; /* NOI18N */
    
    /**
     * "Insert at Adjacent Position"
     */
    public static final String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME"; /* NOI18N */
    
    /**
     * "Accept Left Side Then Right Side"
     */
    public static final String ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME = "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME"; /* NOI18N */
 
    /**
     * "Accept Right Side Then Left Side"
     */
    public static final String ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME = "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME"; /* NOI18N */
        
    /**
     * "Apply All Changes from This Side"
     * Action label to apply all differences from one side.
     */
    public static final String APPLY_ALL_DIFFERENCES_ACTION_NAME = "APPLY_ALL_DIFFERENCES_ACTION_NAME"; /* NOI18N */
            
    /**
     * "Apply all changes from this side? Any manual changes already merged will be lost."
     * Confirmation message for applying all changes from one side.
     */
    public static final String CONFIRM_APPLY_ALL_CHANGES = "CONFIRM_APPLY_ALL_CHANGES"; /* NOI18N */
                
    /**
     * "Confirm Applying Changes"
     */
    public static final String CONFIRM_APPLY_ALL_CHANGES_TITLE = "CONFIRM_APPLY_ALL_CHANGES_TITLE"; /* NOI18N */
        
    /**
     * "{0} (read only)"
     * Title of a read-only view.
     */
    public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY"; /* NOI18N */
    
    /**
     * "{0} (read only)"
     * Tooltip for the title of a read-only view.
     */
    public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY"; /* NOI18N */
    
    /**
     * "{0} (modified)"
     * Tooltip for the title of a modified view.
     */
    public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED"; /* NOI18N */
    
   /**
     * "{0} (editable)"
     * Title of an editable view.
     */
    public static final String TITLE_EDITABLE = "TITLE_EDITABLE"; /* NOI18N */
    
    /**
     * "{0} (editable)"
     * Tooltip for the title of an editable view.
     */
    public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE"; /* NOI18N */
    
    
    /**
     * "Addition<br>Line {0} of {1}<br>{2} lines"
     * Describes a difference of type addition.
     */
    public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION"; /* NOI18N */
    
    /**
     * "Change<br>Lines {0}-{1} of {2}<br>Lines {3}-{4} of {5}"
     * Describes a difference of type change.
     */
    public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION"; /* NOI18N */
    
    /**
     * "Removal<br>Line {0} of {1}<br>{2} lines"
     * Describes a difference of type removal.
     */
    public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION"; /* NOI18N */
    
    /**
     * "Addition"
     */
    public static final String ADDITION = "ADDITION"; /* NOI18N */
    
    /**
     * "Change"
     */
    public static final String CHANGE = "CHANGE"; /* NOI18N */
    
    /**
     * "Deletion"
     */
    public static final String DELETION = "DELETION"; /* NOI18N */
    
    /**
     * "{0}: line {1}"
     */
    public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC"; /* NOI18N */
    
    /**
     * "{0}: line {1} ({2} lines)"
     */
    public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL"; /* NOI18N */
    
    /**
     * "{0}: line {1} ({2} line)"
     */
    public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR"; /* NOI18N */
    
    
    /**
     *"Go to First Difference"
     */
    public static final String NAV_FIRST = "NAV_FIRST"; /* NOI18N */
    
    /**
     *"Go to Next Difference"
     */
    public static final String NAV_NEXT = "NAV_NEXT"; /* NOI18N */
    
    /**
     *"Go to Previous Difference"
     */
    public static final String NAV_PREV = "NAV_PREV"; /* NOI18N */
    
    /**
     *"Go to Last Difference"
     */
    public static final String NAV_LAST = "NAV_LAST"; /* NOI18N */
    
    
    /**
     * "Warning: File is inaccessible"
     */
    public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING"; /* NOI18N */
    
    /**
     * "Compare Added Characters"
     */
    public static final String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED"; /* NOI18N */
    
    /**
     * "Compare Deleted Characters"
     */
    public static final String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED"; /* NOI18N */
    
    /**
     * "Compare Changed Characters"
     */
    public static final String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED"; /* NOI18N */
    
    /**
     * "Compare Added In-Line Characters"
     */
    public static final String HIGHLIGHT_CHARACTER_ADDED = "HIGHLIGHT_CHARACTER_ADDED"; /* NOI18N */
    
    /**
     * "Compare Deleted In-Line Characters"
     */
    public static final String HIGHLIGHT_CHARACTER_DELETED = "HIGHLIGHT_CHARACTER_DELETED"; /* NOI18N */
    
    /**
     * "Compare Changed In-Line Characters"
     */
    public static final String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED"; /* NOI18N */
    
    /**
     * "Compare Merged Characters"
     */
    public static final String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED"; /* NOI18N */
    
    /**
     * "Compare Un-Merged Characters"
     */
    public static final String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN"; /* NOI18N */
    
    /**
     * "Compare Unresolved Merge Characters"
     */
    public static final String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT"; /* NOI18N */
    
    /**
     * "Compare deleted character marker"
     */
    public static final String HIGHLIGHT_DELETION_MARKER = "HIGHLIGHT_DELETION_MARKER"; /* NOI18N */
    
    /**
     * "Compare added character marker"
     */
    public static final String HIGHLIGHT_ADDED_MARKER = "HIGHLIGHT_ADDED_MARKER"; /* NOI18N */
    
    /**
     * "Compare block separator (selected)"
     */
    public static final String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR"; /* NOI18N */
    
    /**
     * "Compare block separator (not selected)"
     */
    public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED"; /* NOI18N */
    
    /**
     * "Left Compare Overview"
     */
    public static final String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT"; /* NOI18N */
    
    /**
     * "Right Compare Overview"
     */
    public static final String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT"; /* NOI18N */
    
    /**
     * "No differences selected"
     */
    public static final String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED"; /* NOI18N */
    
    /**
     * "Locate Difference in Overview"
     * Action label to bring the current difference into view in the overview.
     */
    public static final String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME"; /* NOI18N */
    
    /**
     * "Lock Scrolling"
     */
    public static final String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME"; /* NOI18N */
    
     /**
     * "Click this to {0}"
     * {0} is a contextually supplied action.
     */
    public static final String CLICK_TO = "CLICK_TO"; /* NOI18N */
      
    /**
     * "Right-click for additional editing options."
     */
    public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS"; /* NOI18N */
    
    /**
     * "Line Selected"
     */
    public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE"; /* NOI18N */
}
