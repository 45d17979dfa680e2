package oracle.javatools.compare.algorithm.directory;

import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.Icon;

import oracle.javatools.compare.algorithm.list.CompareListItem;
import oracle.javatools.icons.OracleIcons;

/**
 * An entry of a directory listing: a file or a folder. Two entries are equal when they have the
 * same name and are both folders, or both files with the same content.
 */
public class DirectoryFile implements CompareListItem {

  private final File _file;

  public DirectoryFile(File file) {
    _file = file;
  }

  public boolean isDirectory() {
    return _file.isDirectory();
  }

  public String getLabel() {
    return _file.getName();
  }

  public Icon getIcon() {
    return OracleIcons.getIcon(isDirectory() ? "folder.png" : "file.png");
  }

  public Font getFont() {
    return null;
  }

  public boolean canRead() {
    return _file.canRead();
  }

  public boolean canWrite() {
    return _file.canWrite();
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof DirectoryFile)) {
      return false;
    }
    File other = ((DirectoryFile)o)._file;
    if (!_file.getName().equals(other.getName()) || _file.isDirectory() != other.isDirectory()) {
      return false;
    }
    if (_file.isDirectory()) {
      return true;
    }
    // The content is read only for files of the same name and size.
    if (_file.length() != other.length()) {
      return false;
    }
    try {
      return Arrays.equals(Files.readAllBytes(_file.toPath()), Files.readAllBytes(other.toPath()));
    } catch (IOException e) {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return _file.getName().hashCode();
  }
}
