/*
 * Reuses the funnel scene with two other texture names and an 856 by 856 window.
 */
import com.sun.j3d.utils.applet.MainFrame;

public class CosmicFunnel5 extends CosmicFunnel {

  

  protected void setTexture() {
    TextureName = "ss063.gif";
    TextureName2 = "0125ws.jpg";
  }

  public static void main(String[] args) {

    new MainFrame(new CosmicFunnel5(), 856, 856);

  }
}
