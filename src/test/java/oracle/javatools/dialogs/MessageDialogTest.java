/*
 * Tests the static MessageDialog calls (confirm, optional confirm with skip and reset,
 * confirm-or-cancel, error, information, critical) and the details toggle of DetailDialog. These
 * dialogs are modal and block their caller, so each test first starts a daemon watcher thread.
 * Every 50 ms the watcher looks for showing JDialogs. On the event thread it records each one's
 * title and texts in m_seen and then lets an Answer press a button. stopWatching clears the
 * current watcher's flag, both after each test and between phases of a test, so an old watcher
 * cannot answer a later dialog.
 */
package oracle.javatools.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the dialogs under a watcher thread that answers each dialog shown, so
 * that no modal dialog is left waiting.
 */
public class MessageDialogTest {

    /** What the watcher does with a shown dialog, on the event thread. */
    private interface Answer {
        /**
         * Runs on the event thread inside the watcher's invokeAndWait; it must close the dialog,
         * or the next poll sees the dialog still showing and records and answers it again.
         */
        void answer(JDialog dialog);
    }

    /**
     * One entry per answered dialog, in the form "title: texts"; entries are added on the event
     * thread just before the answer runs.
     */
    private final List<String> m_seen = new ArrayList<String>();
    /**
     * Holds the flag of the most recent watcher only, since watch replaces it; stopWatching
     * therefore ends just that watcher.
     */
    private volatile AtomicBoolean m_watching = new AtomicBoolean();

    @BeforeClass
    public static void english() {
        // The tests look for and compare English button labels and titles, so the default locale
        // is fixed before any dialog is built.
        Locale.setDefault(Locale.ENGLISH);
    }

    @After
    public void stopWatching() {
        m_watching.set(false);
    }

    /** Answers every dialog that is shown from now on; records title and texts in m_seen. */
    private void watch(final Answer answer) {
        // Each watcher captures its own flag, so clearing it stops that thread's loop even after a
        // later watch call has put a new flag in m_watching.
        final AtomicBoolean watching = new AtomicBoolean(true);
        m_watching = watching;
        Thread t = new Thread() {
            public void run() {
                while (watching.get()) {
                    for (Window w : Window.getWindows()) {
                        // Window.getWindows also returns windows that are hidden or disposed;
                        // isShowing limits the watcher to dialogs that are on screen now.
                        if (w instanceof JDialog && w.isShowing()) {
                            final JDialog d = (JDialog) w;
                            try {
                                // A modal dialog shown from the event thread keeps pumping events,
                                // so this call can run while the tested method is still blocked;
                                // the watcher waits for the answer to finish before it polls
                                // again.
                                SwingUtilities.invokeAndWait(new Runnable() {
                                    public void run() {
                                        m_seen.add(d.getTitle() + ": " + texts(d));
                                        answer.answer(d);
                                    }
                                });
                            } catch (Exception e) {
                                // An exception thrown by an answer, such as a NullPointerException
                                // when find returns null, ends the watcher thread; the blocked
                                // test then fails only when its timeout runs out.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        // A daemon watcher that is still running does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    private static Answer click(final String button) {
        return new Answer() {
            public void answer(JDialog d) {
                find(d, button).doClick();
            }
        };
    }

    /**
     * Walks visible children depth first. Text areas and labels with non-empty text are added in
     * square brackets and buttons in angle brackets, and every container is then searched as well.
     * A Yes/No confirm, for example, yields "[Delete it?]<Yes><No>".
     */
    private static String texts(Container c) {
        StringBuilder sb = new StringBuilder();
        for (Component child : c.getComponents()) {
            if (!child.isVisible()) {
                continue;
            }
            if (child instanceof JTextArea) {
                sb.append('[').append(((JTextArea) child).getText()).append(']');
            } else if (child instanceof JLabel && !"".equals(((JLabel) child).getText())) {
                sb.append('[').append(((JLabel) child).getText()).append(']');
            } else if (child instanceof AbstractButton) {
                sb.append('<').append(((AbstractButton) child).getText()).append('>');
            }
            if (child instanceof Container) {
                sb.append(texts((Container) child));
            }
        }
        return sb.toString();
    }

    /**
     * Returns the first visible button, depth first, whose text equals the given label, or null
     * when there is none.
     */
    private static AbstractButton find(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && child.isVisible()
                    && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton b = find((Container) child, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test(timeout = 30000)
    public void confirmReturnsTheButtonPressed() {
        // The watcher presses No, so confirm returns false; the recorded title shows that a null
        // title becomes "Confirm".
        watch(click("No"));
        assertFalse(MessageDialog.confirm(null, "Delete it?", null, null));
        assertEquals("[Confirm: [Delete it?]<Yes><No>]", m_seen.toString());
        // The No-clicker is stopped before the Yes-clicker starts, so two watchers never race for
        // the same dialog.
        stopWatching();
        watch(click("Yes"));
        assertTrue(MessageDialog.confirm(null, "Delete it?", null, null));
    }

    @Test(timeout = 30000)
    public void optionalConfirmIsSkippedOnceTickedUntilReset() {
        MessageDialog.setPersistence(new MessageDialogPersistence());
        watch(new Answer() {
            public void answer(JDialog d) {
                // m_seen already holds the current dialog when the answer runs, so size 1 means
                // the first dialog: it ticks the skip box and presses Yes. Any later dialog gets
                // No.
                if (m_seen.size() == 1) {
                    find(d, "Skip This Message Next Time").doClick();
                    find(d, "Yes").doClick();
                } else {
                    find(d, "No").doClick();
                }
            }
        });
        assertTrue(MessageDialog.optionalConfirm("overwrite", null, "Overwrite?", "Save", null));
        // The second call shows no dialog, which leaves m_seen at one entry, and returns the Yes
        // chosen when the message was skipped.
        assertTrue(MessageDialog.optionalConfirm("overwrite", null, "Overwrite?", "Save", null));
        assertEquals(1, m_seen.size());
        // After the reset the message shows again, and the watcher's No makes the call return
        // false.
        MessageDialog.resetSkippedMessages();
        assertFalse(MessageDialog.optionalConfirm("overwrite", null, "Overwrite?", "Save", null));
        assertEquals(2, m_seen.size());
    }

    @Test(timeout = 30000)
    public void confirmOrCancelTellsYesFromCancel() {
        watch(click("Yes"));
        assertEquals(MessageDialog.CONFIRM_YES, MessageDialog.confirmOrCancel(null, "Save?", "Save"));
        stopWatching();
        watch(click("Cancel"));
        assertEquals(MessageDialog.CONFIRM_CANCEL, MessageDialog.confirmOrCancel(null, "Save?", "Save"));
        // m_seen.get(0) is the first dialog: the given title "Save" and three buttons, including
        // Cancel.
        assertEquals("Save: [Save?]<Yes><No><Cancel>", m_seen.get(0));
    }

    @Test(timeout = 30000)
    public void errorInformationAndCriticalShowMessageAndTitle() {
        watch(click("OK"));
        MessageDialog.error(null, "Disk full", "Save Failed", null);
        MessageDialog.information(null, "Done", null, null);
        MessageDialog.critical(null, "Out of memory", null, null);
        // Error keeps the given title, while the null titles of information and critical become
        // "Information" and "Critical".
        assertEquals("[Save Failed: [Disk full]<OK>, Information: [Done]<OK>, Critical: [Out of memory]<OK>]",
                m_seen.toString());
    }

    @Test(timeout = 30000)
    public void detailsButtonShowsAndHidesTheDetails() throws Exception {
        final DetailDialog d = DetailDialog.createDetailDialog(null, "Problem",
                JEWTDialog.BUTTON_OK | DetailDialog.BUTTON_DETAILS);
        d.setContent(new JLabel("It failed."));
        final JScrollPane details = new JScrollPane(new JTextArea("stack trace", 5, 30));
        d.setDetailContent(details);
        final List<Boolean> shown = new ArrayList<Boolean>();
        // Records the details panel's state before expanding, after "Details >>" and after
        // "Details <<", then closes with OK; expected: hidden, showing, hidden.
        watch(new Answer() {
            public void answer(JDialog dialog) {
                shown.add(details.isVisible());
                find(dialog, "Details >>").doClick();
                shown.add(details.isShowing());
                find(dialog, "Details <<").doClick();
                shown.add(details.isVisible());
                find(dialog, "OK").doClick();
            }
        });
        final boolean[] ok = new boolean[1];
        // runDialog blocks on the event thread in its modal loop while the watcher answers; the
        // array carries its result out of the Runnable.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ok[0] = d.runDialog();
            }
        });
        assertTrue(ok[0]);
        assertEquals("[false, true, false]", shown.toString());
    }
}
