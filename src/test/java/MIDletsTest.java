/*
 * Drives MIDlets through a headless emulator and checks the screens they show. start launches a
 * MIDlet class by name with in-memory record storage and the system class loader, then waits until
 * the emulator reports it as current with a display. current then waits on that display for a
 * screen of the wanted type. Tests fire commands through the display access as a user would, and
 * pause or resume through the bridge. Every lookup goes through await, so screen changes made
 * elsewhere are waited for rather than assumed.
 */
import static org.junit.Assert.*;

import java.util.concurrent.Callable;
import javax.microedition.lcdui.*;
import javax.microedition.midlet.MIDlet;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class MIDletsTest {
    /**
     * Polls up to 100 times, sleeping 50 ms after each miss (about 5 seconds in all), and returns
     * the first non-null result; an exception from the callable ends the wait at once.
     */
    static <T> T await(Callable<T> found) throws Exception {
        // The sleep sits in the update clause, so the first check runs with no delay.
        for (int i = 0; i < 100; i++, Thread.sleep(50)) {
            T t = found.call();
            if (t != null) return t;
        }
        throw new AssertionError("not seen in 5 seconds");
    }

    static <T extends MIDlet> T start(Class<T> type) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", type.getName()});
        return type.cast(await(() -> {
            MIDlet m = MIDletBridge.getCurrentMIDlet();
            // A non-null display is also required because current and the tests dereference
            // display(m) right away.
            return type.isInstance(m) && display(m) != null ? m : null;
        }));
    }

    static <T extends Displayable> T current(MIDlet m, Class<T> type) throws Exception {
        return await(() -> {
            Displayable d = display(m).getCurrent();
            return type.isInstance(d) ? type.cast(d) : null;
        });
    }

    static DisplayAccess display(MIDlet m) {
        return MIDletBridge.getMIDletAccess(m).getDisplayAccess();
    }

    /**
     * A missing label is joined as the text "null", which the first assertion in
     * helloWorldShowsContact relies on.
     */
    static String text(Form f, int i) {
        StringItem s = (StringItem) f.get(i);
        return s.getLabel() + "|" + s.getText();
    }

    @Test
    public void helloWorldShowsContact() throws Exception {
        Form f = current(start(HelloWorld.class), Form.class);
        assertEquals("Trần Văn Minh", f.getTitle());
        assertEquals(2, f.size());
        assertEquals("null|Quay Số - Nâng Cấp thuê", text(f, 0));
        assertEquals("Liên Hệ:|profile.example/TranVanMinh", text(f, 1));
    }

    @Test
    public void loginTakesAccountAndMaskedPasswordAndExits() throws Exception {
        LoginMidlet m = start(LoginMidlet.class);
        Form f = current(m, Form.class);
        assertEquals("Trần Văn Minh", f.getTitle());
        assertEquals("Trần Minh (Sky)", f.getTicker().getString());
        TextField account = (TextField) f.get(0), password = (TextField) f.get(1);
        assertEquals("Tài khoản:", account.getLabel());
        assertEquals("Mật khẩu:", password.getLabel());
        // Masking keeps only the PASSWORD flag, so other constraint bits on the field don't affect
        // the check.
        assertEquals(TextField.PASSWORD, password.getConstraints() & TextField.PASSWORD);
        for (TextField t : new TextField[] {account, password}) {
            t.setString("sky");
            assertEquals("sky", t.getString());
            // This string is 50 characters long, so inserting one more must be refused with
            // IllegalArgumentException for a field capped at 50.
            t.setString("12345678901234567890123456789012345678901234567890");
            try {
                t.insert("x", 50);
                fail(t.getLabel() + " took a 51st character");
            } catch (IllegalArgumentException expected) {
            }
        }
        assertEquals("Thoát ra", m.exitCommand.getLabel());
        display(m).commandAction(m.exitCommand, f);
        // A null context after the exit command shows the MIDlet was destroyed, not just hidden.
        assertNull(MIDletBridge.getMIDletContext(m));
    }

    @Test
    public void aShowsAlertOnOkThenExits() throws Exception {
        A m = start(A.class);
        // A shows an alert at startup, and it must be dismissed before the form becomes current.
        display(m).commandAction(Alert.DISMISS_COMMAND, current(m, Alert.class));
        display(m).commandAction(m.okCommand, current(m, Form.class));
        Alert a = current(m, Alert.class);
        assertEquals("Thông Báo:", a.getTitle());
        display(m).commandAction(Alert.DISMISS_COMMAND, a);
        assertSame(m.form, current(m, Form.class));
        assertEquals("Thoát ra", m.exitCommand.getLabel());
        display(m).commandAction(m.exitCommand, m.form);
        assertNull(MIDletBridge.getMIDletContext(m));
    }

    @Test
    public void resumeKeepsFormsAndTypedText() throws Exception {
        for (Class<? extends MIDlet> type : new Class[] {HelloWorld.class, LoginMidlet.class}) {
            MIDlet m = start(type);
            Form f = current(m, Form.class);
            Item first = f.get(0), last = f.get(1);
            boolean typed = first instanceof TextField;
            if (typed) ((TextField) first).setString("sky");
            // Pausing then starting again stands for a resume; assertSame below requires the very
            // same form and item objects, not rebuilt copies.
            MIDletBridge.getMIDletAccess(m).pauseApp();
            MIDletBridge.getMIDletAccess(m).startApp();
            assertSame(f, display(m).getCurrent());
            assertEquals(2, f.size());
            assertSame(first, f.get(0));
            assertSame(last, f.get(1));
            if (typed) assertEquals("sky", ((TextField) first).getString());
        }
    }
}
