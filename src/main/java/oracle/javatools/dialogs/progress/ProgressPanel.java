/*
 * Builds a Swing panel that stacks a message, an optional progress bar, a note label and an
 * optional extra component in one GridBagLayout column. getGUI builds the panel once and caches
 * it, so setProgressBar and setSouthContent must be called before the first getGUI for those parts
 * to appear. After that, setMessage and setNote update the shown labels, switching to the event
 * dispatch thread when called from another thread.
 */
package oracle.javatools.dialogs.progress;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class ProgressPanel {

    /**
     * Lower bound in pixels for the shared width given to the progress bar and note label.
     */
    private static final int MINIMUM_DEFAULT_SIZE = 400;

    private Component _component;
    private String _message;
    private Component _messageComponent;
    private JProgressBar _progressBar;
    private String _note;
    private JLabel _noteLabel;
    private Component _southContent;

    /**
     * A Component argument is used as-is. Anything else is cast to String, so another type throws
     * ClassCastException. Null becomes a single-space message.
     */
    public ProgressPanel(Object messageOrComponent, String note) {
        if( messageOrComponent instanceof Component ) {
            _messageComponent = (Component) messageOrComponent;
        }
        else {
            setMessage( (String) messageOrComponent );
        }
        setNote( note );
    }

    public Component getGUI() {
        if (_component == null) {
            _component = createComponent();
        }

        return _component;
    }

    // Set the note under the progress bar.
    public void setNote(String note) {
        // An empty note becomes a single space, while null stays null and later shows as empty
        // text.
        _note = ((note != null) && note.equals("")) ? " " : note;

        if (_noteLabel != null) {
            if (SwingUtilities.isEventDispatchThread()) {
                _noteLabel.setText(_note);
            } else {
              // The runnable reads _note when it runs, so a later setNote can replace the text
              // before it is applied.
              Runnable runnable = new Runnable() {
                    public void run() {
                        _noteLabel.setText(_note);
                    }
                };
                SwingUtilities.invokeLater(runnable);
            }
        }
    }

    // Get the note under the progress bar.
    public String getNote() {
        return _note;
    }

    // Set the message above the progress bar.
    public void setMessage(String message) {
        // Null or empty input becomes a single space. The label is only updated when the message
        // component is a JLabel; a caller-supplied component keeps its own content.
        _message = (message != null) && !message.equals("") ? message : " ";
        if( _messageComponent instanceof JLabel ) {
            if( SwingUtilities.isEventDispatchThread() ) {
                ((JLabel) _messageComponent).setText( _message );
            }
            else {
                SwingUtilities.invokeLater( new Runnable() {
                    public void run() {
                        ((JLabel) _messageComponent).setText( _message );
                    }
                } );
            }
        }
    }

    public void setSouthContent(Component component) {
        _southContent = component;
    }

    public Component getSouthContent() {
        return _southContent;
    }

    public void setProgressBar(JProgressBar progressBar) {
        _progressBar = progressBar;
    }

    public JProgressBar getProgressBar() {
        return _progressBar;
    }

    /**
     * Each part is placed on the next grid row (gridy) in a single column with 5-pixel insets. The
     * panel width is the widest preferred width, never below 400. For example, a 520-wide message
     * gives a width of 520, which is then applied to the progress bar and the note label.
     */
    private Component createComponent() {
        if (_progressBar != null) {
            // Fixes the bar at 350 wide first, so its own default width does not widen the panel.
            Dimension d = new Dimension(350, _progressBar.getPreferredSize().height);
            _progressBar.setPreferredSize(d);
        }

        _noteLabel = new JLabel((_note == null) ? "" : _note);
        JPanel result = new JPanel(new GridBagLayout());
        GridBagConstraints constraints =
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0);

        if( _messageComponent == null ) {
            _messageComponent = new JLabel( _message == null ? "" : _message );
        }
        int width = MINIMUM_DEFAULT_SIZE;
        if (_messageComponent != null) {
            result.add(_messageComponent, constraints);
            width = Math.max(width, _messageComponent.getPreferredSize().width);
        }
        if (_progressBar != null) {
            ++constraints.gridy;
            result.add(_progressBar, constraints);
            width = Math.max(width, _progressBar.getPreferredSize().width);
        }
        if (_noteLabel != null) {
            ++constraints.gridy;
            result.add(_noteLabel, constraints);
            width = Math.max(width, _noteLabel.getPreferredSize().width);
        }
        if (_southContent != null) {
            ++constraints.gridy;
            result.add(_southContent, constraints);
            width = Math.max(width, _southContent.getPreferredSize().width);
        }
        // Pins the bar's preferred and maximum size to the shared width, keeping its current
        // height.
        if (_progressBar != null) {
            Dimension d = new Dimension(width, _progressBar.getPreferredSize().height);
            _progressBar.setPreferredSize(d);
            _progressBar.setMaximumSize(d);
        }
        if (_noteLabel != null) {
            Dimension d = new Dimension(width, _noteLabel.getPreferredSize().height);
            _noteLabel.setPreferredSize(d);
            _noteLabel.setMaximumSize(d);
        }

        return result;
    }
}
