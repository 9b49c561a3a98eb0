/*
 * A MIDlet that shows an information alert, then a form with exit and OK commands. OK shows the
 * alert again, and exit ends the MIDlet.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class A extends MIDlet implements CommandListener{
    Display display = Display.getDisplay(this);
    Form form = new Form("");
    Command exitCommand = new Command("Tho\u00e1t ra", Command.EXIT, 1);
    Command okCommand = new Command("", Command.OK, 2);
    Alert alert = new Alert("Th\u00f4ng B\u00e1o:", "",null, AlertType.INFO);

    public void startApp() {
        form.append("");
        form.addCommand(exitCommand);
        form.setCommandListener(this);
        form.addCommand(okCommand);
        form.setCommandListener(this);
        // The two-argument setCurrent shows the alert first and moves to the form once the alert
        // is dismissed or times out.
        display.setCurrent(alert, form);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        // Tells the platform the MIDlet is now destroyed, so the exit command ends the
        // application.
        notifyDestroyed();
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == exitCommand)
            destroyApp(true);
        // The one-argument setCurrent shows the alert over the form and returns to the form
        // afterwards.
        if (command == okCommand)
            display.setCurrent(alert);
    }
}
