/*
 * A MIDlet that builds one form holding a text line and a labelled string item, then shows that
 * form on the device display whenever the application starts or resumes.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class HelloWorld extends MIDlet { 
        Form f = new Form("Trần Văn Minh");
        StringItem si = new StringItem("Liên Hệ:","profile.example/TranVanMinh");
        Display d = Display.getDisplay(this) ;
        
        public HelloWorld(){
            f.append("Quay Số - Nâng Cấp thuê");
            f.append(si);
        }
        /**
         * The MIDP runtime calls this on first launch and again after each resume from pause, so
         * the form is made current every time.
         */
        public void startApp(){ 
            d.setCurrent(f);
        }
        /**
         * No timers, threads or connections are held, so pausing and destroying have nothing to
         * release.
         */
        public void pauseApp(){ }
        public void destroyApp(boolean uncon){ }
}
