/*
 * Shows a login form with an account field and a masked password field under a ticker, and exits
 * when its exit command is chosen.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;

public class LoginMidlet 
extends MIDlet 
implements CommandListener{
   
    Command exitCommand=new Command("Thoát ra",Command.EXIT,1);
    Ticker ticker=new Ticker("Trần Minh (Sky)");
    /**
     * Obtained during field initialization; the form shows only once startApp makes it current.
     */
    Display display =Display.getDisplay(this);
    Form form =new Form("Trần Văn Minh");
    
    TextField accountField=new TextField("Tài khoản:",null,50,TextField.ANY);
    
    /**
     * Both fields start empty and accept at most 50 characters.
     */
    TextField passwordField=new TextField("Mật khẩu:",null,50,TextField.PASSWORD);
    
    
    public LoginMidlet(){
        form.setTicker(ticker);
        
        form.append(accountField);
        form.append(passwordField);
        
        form.addCommand(exitCommand);
        form.setCommandListener(this);
    }
    public void startApp(){
        display.setCurrent(form);
    }
    public void pauseApp(){
        
    }
    public void destroyApp(boolean unconditional){
        // Tells the platform the MIDlet is now destroyed.
        notifyDestroyed();
    }
    public void commandAction(Command c,Displayable d){
        // Any other command is ignored.
        if (c==exitCommand){
            destroyApp(true);
        }
    }
}
