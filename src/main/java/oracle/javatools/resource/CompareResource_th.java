/*
 * Provides the Thai strings for a text compare and merge view as a ListResourceBundle, pairing
 * each string key with its translated text. ResourceBundle.getBundle picks this class by its "_th"
 * suffix for a Thai locale, calls getContents once to build its key lookup, and resolves any key
 * missing here through its parent bundle chain. The public String constants repeat the keys so
 * that callers can pass a checked name to getString instead of a bare literal. Values with {n}
 * placeholders are patterns, and the caller must fill them before showing them.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * getBundle creates this class by reflection, so it must stay public and keep its implicit public
 * no-argument constructor.
 */
public class CompareResource_th extends ListResourceBundle {

  /**
   * Returns the same static array on every call, so all instances of this bundle share one table.
   */
  @Override
  public Object[][] getContents() {return contents;}

  /**
   * Each row is a {key, value} pair with a String key. A null key or value makes
   * ListResourceBundle throw NullPointerException when it loads the table. A repeated key keeps
   * only the value of the later row, and row order has no other effect on lookup.
   */
  static final Object[][] contents ={
    { "WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "ลากเพื่อปรับขนาด ดับเบิลคลิกเพื่อรีเซ็ตกลับเป็นขนาดเดิม" },
    { "WEDGE_SPLITTER_CENTERED_TOOLTIP", "ลากเพื่อปรับขนาด" },
    
    { "REPLACE_ACTION_NAME", "แทนที่ส่วนต่างที่อยู่ติดกัน" },
    { "INSERT_ACTION_NAME", "แทรกหลังส่วนต่างที่อยู่ติดกัน" },
    { "REMOVE_ACTION_NAME", "ลบส่วนต่าง" },
    { "RESOLVE_ACTION_NAME", "ทำเครื่องหมายว่าแปลค่าแล้ว" },
    { "RESOLVE_ALL_ACTION_NAME", "ทำเครื่องหมายทั้งหมดว่าแปลค่าแล้ว" },
    { "INSERT_AT_ACTION_NAME", "แทรกที่ตำแหน่งติดกัน" },
    { "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME", "ยอมรับด้านซ้ายตามด้วยด้านขวา" },
    { "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME", "ยอมรับด้านขวาตามด้วยด้านซ้าย" },
    { "APPLY_ALL_DIFFERENCES_ACTION_NAME", "ใช้การเปลี่ยนแปลงทั้งหมดในด้านนี้" },
    { "CONFIRM_APPLY_ALL_CHANGES", "ใช้การเปลี่ยนแปลงทั้งหมดจากด้านนี้ โดยยกเลิกการเปลี่ยนแปลงที่ดำเนินการด้วยตนเองที่รวมอยู่แล้วทั้งหมดหรือไม่" },
    { "CONFIRM_APPLY_ALL_CHANGES_TITLE", "ยืนยันการใช้การเปลี่ยนแปลง" },

    { "TITLE_READ_ONLY", "{0} (ดูเท่านั้น)" },
    { "TOOLTIP_READ_ONLY", "{0} (ดูเท่านั้น)" },
    { "TOOLTIP_MODIFIED", "{0} (แก้ไข)" },
    { "TITLE_EDITABLE", "{0} (แก้ไขได้)" },
    { "TOOLTIP_EDITABLE", "{0} (แก้ไขได้)" },

    { "ADDITION_DESCRIPTION", "เพิ่ม<br>บรรทัด {0} จาก {1}<br>{2} บรรทัด" },
    { "CHANGE_DESCRIPTION", "เปลี่ยน<br>บรรทัด {0} ถึง {1} จาก {2}<br>บรรทัด {3} ถึง {4} จาก {5}" },
    { "REMOVAL_DESCRIPTION", "ลบ<br>บรรทัด {0} จาก {1}<br>{2} บรรทัด" },
    { "ADDITION", "เพิ่ม" },
    { "CHANGE", "เปลี่ยน" },
    { "DELETION", "ลบ" },
    { "TIP_FORMAT_BASIC", "{0}: บรรทัด {1}" },
    { "TIP_FORMAT_PLURAL", "{0}: บรรทัด {1} ({2} บรรทัด)" },
    { "TIP_FORMAT_SINGULAR", "{0}: บรรทัด {1} ({2} บรรทัด)" },

    { "NAV_FIRST", "ไปที่ส่วนต่างแรก" },
    { "NAV_NEXT", "ไปที่ส่วนต่างถัดไป" },
    { "NAV_PREV", "ไปที่ส่วนต่างก่อนหน้า" },
    { "NAV_LAST", "ไปที่ส่วนต่างสุดท้าย" },

    { "INACCESSIBLE_FILE_WARNING", "คำเตือน: ไฟล์ไม่สามารถเข้าใช้ได้" },

    // Translators: we suggest that the text descriptions of added, deleted, attribute
    //  changed, character added, character deleted, character changed,
    //  merged, conflict, conflict marker, conflict marker and block separator
    //  be kept brief
    { "HIGHLIGHT_ADDED", "เปรียบเทียบอักขระที่เพิ่ม" },
    { "HIGHLIGHT_DELETED", "เปรียบเทียบอักขระที่ลบ" },
    { "HIGHLIGHT_CHANGED", "เปรียบเทียบอักขระที่เปลี่ยน" },
    { "HIGHLIGHT_CHARACTER_ADDED", "เปรียบเทียบอักขระอินไลน์ที่เพิ่ม" },
    { "HIGHLIGHT_CHARACTER_DELETED", "เปรียบเทียบอักขระอินไลน์ที่ลบ" },
    { "HIGHLIGHT_CHARACTER_CHANGED", "เปรียบเทียบอักขระอินไลน์ที่เปลี่ยน" },
    { "HIGHLIGHT_MERGED", "เปรียบเทียบอักขระที่รวม" },
    { "HIGHLIGHT_UNCHOSEN", "เปรียบเทียบอักขระที่ไม่ได้รวม" },
    { "HIGHLIGHT_CONFLICT", "เปรียบเทียบอักขระที่รวมและไม่ได้แปลค่า" },
    { "HIGHLIGHT_DELETION_MARKER", "เปรียบเทียบมาร์คเกอร์ที่ลบของอักขระ" },
    { "HIGHLIGHT_ADDED_MARKER", "เปรียบเทียบมาร์คเกอร์ที่เพิ่มของอักขระ" },
    { "HIGHLIGHT_BLOCK_SEPARATOR", "เปรียบเทียบตัวคั่นบล็อค (เลือกไว้)" },
    { "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "เปรียบเทียบตัวคั่นบล็อค (ไม่ได้เลือกไว้)" },

    // Text used for accessibility overview
    { "ACC_OVERVIEW_LEFT", "ภาพรวมการเปรียบเทียบทางซ้าย" },
    { "ACC_OVERVIEW_RIGHT", "ภาพรวมการเปรียบเทียบทางขวา" },
    { "ACC_OVERVIEW_NO_DIFF_SELECTED", "ไม่ได้เลือกส่วนต่าง" },
    
    // Action names
    { "LOCATE_IN_OVERVIEW_ACTION_NAME", "ค้นหาส่วนต่างในภาพรวม" },
    { "LOCK_SCROLLING_ACTION_NAME", "ล็อคการเลื่อน" },
    
    { "CLICK_TO", "คลิกเพื่อ {0}" },
    { "RIGHT_CLICK_FOR_OPTIONS", "คลิกขวาสำหรับตัวเลือกการแก้ไขอื่น" },

    { "HIGHLIGHT_SELECTION_STYLE", "บรรทัดที่เลือก" },
  };
  
  /**
   * The value of each constant is its own name and matches one key in contents. Renaming a key in
   * one place but not the other makes getString throw MissingResourceException unless a parent
   * bundle has that key.
   */
  public static final String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";

  public static final String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP";

  public static final String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME";

  public static final String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";

  /**
   * Action names
   */
  public static final String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME";

  public static final String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME";

  public static final String RESOLVE_ALL_ACTION_NAME = "RESOLVE_ALL_ACTION_NAME";

  public static final String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME";

  /**
   * The two ACCEPT keys name the same two sides in opposite orders, so their values must not be
   * swapped.
   */
  public static final String ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME = "ACCEPT_LEFT_THEN_RIGHT_ACTION_NAME";

  public static final String ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME = "ACCEPT_RIGHT_THEN_LEFT_ACTION_NAME";

  public static final String APPLY_ALL_DIFFERENCES_ACTION_NAME = "APPLY_ALL_DIFFERENCES_ACTION_NAME";
  /**
   * CONFIRM_APPLY_ALL_CHANGES holds the question text and CONFIRM_APPLY_ALL_CHANGES_TITLE holds
   * its title, and neither value has a placeholder.
   */
  public static final String CONFIRM_APPLY_ALL_CHANGES = "CONFIRM_APPLY_ALL_CHANGES";
  public static final String CONFIRM_APPLY_ALL_CHANGES_TITLE = "CONFIRM_APPLY_ALL_CHANGES_TITLE";

  /**
   * These five patterns each take one argument, {0}. For example, "A.java" becomes "A.java"
   * followed by a space and the bracketed suffix. The two READ_ONLY values are identical, so
   * either key gives the same text here.
   */
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";

  /**
   * ADDITION_DESCRIPTION and REMOVAL_DESCRIPTION take three arguments, {0} to {2}.
   * CHANGE_DESCRIPTION takes six, {0} to {5}, and a caller that passes only three leaves {3}, {4}
   * and {5} unfilled. Their <br> tags break lines only where the text is shown as HTML.
   */
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";

  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
  public static final String ADDITION = "ADDITION";

  public static final String CHANGE = "CHANGE";

  public static final String DELETION = "DELETION";
  /**
   * TIP_FORMAT_BASIC takes two arguments, {0} and {1}. For example, {0} could be the ADDITION text
   * and {1} a line number.
   */
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";

  /**
   * TIP_FORMAT_PLURAL and TIP_FORMAT_SINGULAR have identical three-argument values here, so in
   * this locale the choice between them never changes the output.
   */
  public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";

  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";

  /**
   * The four NAV values are plain labels with no placeholders.
   */
  public static final String NAV_FIRST = "NAV_FIRST";

  public static final String NAV_NEXT = "NAV_NEXT";

  public static final String NAV_PREV = "NAV_PREV";

  public static final String NAV_LAST = "NAV_LAST";

  /**
   * This warning text has no placeholder, so the caller cannot insert a file name into it.
   */
  public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";

  // Translators: we suggest that the text descriptions of added, deleted, attribute
  //  changed, character added, character deleted, character changed,
  //  merged, conflict, conflict marker, conflict marker and block separator
  //  be kept brief
  public static final String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";

  /**
   * Like HIGHLIGHT_ADDED above, each HIGHLIGHT key maps to a short label with no placeholder.
   */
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

  /**
   * There are two separator keys, one for the selected state and one for the unselected state, and
   * both need a value.
   */
  public static final String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR";

  public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";

  // Text used for accessibility overview
  public static final String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";

  /**
   * Both overview keys, like ACC_OVERVIEW_LEFT, need a value for each side.
   */
  public static final String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";

  public static final String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";

  // Action names
  public static final String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";
  /**
   * LOCK_SCROLLING_ACTION_NAME is a plain label with no placeholder.
   */
  public static final String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";

  /**
   * CLICK_TO takes one argument. For example, passing the text found under an action key gives a
   * hint that starts with the Thai for "click to".
   */
  public static final String CLICK_TO = "CLICK_TO";

  /**
   * This value has no placeholder and can be shown as it is.
   */
  public static final String RIGHT_CLICK_FOR_OPTIONS = "RIGHT_CLICK_FOR_OPTIONS";

  /**
   * This key is the last row in contents, but ListResourceBundle looks keys up by name, so its
   * position there does not matter.
   */
  public static final String HIGHLIGHT_SELECTION_STYLE = "HIGHLIGHT_SELECTION_STYLE";

}
