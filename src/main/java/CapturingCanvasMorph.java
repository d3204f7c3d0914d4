/*
 * Extends a Java 3D canvas so that, after each buffer swap, it saves a screen capture of its own
 * on-screen area as a BMP on every 40th frame when capturing is enabled. The behaviour feeds it
 * the weight and alpha, which both go into each file name, so setAlpha must be called before the
 * first capture.
 */
import java.awt.AWTException;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.media.j3d.Alpha;
import javax.media.j3d.Canvas3D;

public class CapturingCanvasMorph extends Canvas3D
{
    public boolean writeBMP_;

    private int postSwapCount_;

	String name;

	double takePicturetime;
	int count=0;

	Alpha alpha;
	
	double value;

	double weight;

	boolean takePicture;

    public CapturingCanvasMorph(GraphicsConfiguration gc, String _name, double _takePicturetime)
    {
        super(gc);

		name=_name;

		writeBMP_ = true;

		System.out.println("constr. called");

        postSwapCount_ = 0;

		takePicturetime=_takePicturetime;

		weight=0;
		
		takePicture = true;


    }

    public CapturingCanvasMorph(GraphicsConfiguration gc, String _name, double _takePicturetime, boolean _takePicture)
    {
        this(gc, _name, _takePicturetime);
		// The delegated constructor enables capturing; passing false here turns it off while
		// frames are still counted.
		takePicture = _takePicture;
    }


    public void postSwap()
    {

		// capture only every 40th frame
		count++;
		// With count starting at zero, swaps 40, 80 and 120 capture; postSwapCount_ advances only
		// then, numbering the files 1, 2, 3.
		if(count%40==0)
		{
			writeBMP_=true;
		}
		else
		{
			writeBMP_=false;
		}

        if (writeBMP_&&takePicture)
        {
            try
            {
                postSwapCount_++;


                Rectangle theRectOnScreen = new Rectangle(
                            getLocationOnScreen().x,
                            getLocationOnScreen().y,
                            getWidth(),
                            getHeight());

                BufferedImage screencapture = new Robot().createScreenCapture(theRectOnScreen);

                // For name morph, the third capture, weight 0.5 and alpha 0.25, this gives
                // morph3weight0.5alpha 0.25.bmp.
                File file = new File(name+postSwapCount_+"weight"+weight+"alpha "+alpha.value()+".bmp");

                ImageIO.write(screencapture,"bmp", file);
            }
            catch (AWTException aex)
            {
                System.out.println("Error getting Screen content");
            }
            catch (IOException ioex)
            {
                System.out.println("Error writing Bitmap");
            }
        }

    }

    protected void setAlpha(Alpha _alpha)
    {
        alpha = _alpha;
    }

	protected void setWeight(double _weight)
	{
		weight = _weight;
	}

}
