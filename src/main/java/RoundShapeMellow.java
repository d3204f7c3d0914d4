/**
 * Reuses RoundShape's mesh building but overrides setMod, which create calls first, so each build
 * takes its wave period from waves instead of a fixed range.
 */
public class RoundShapeMellow extends RoundShape {

    int waves =20;
    
    public void setWaves(int waves)
    {
        this.waves=waves;
    }
    
     //Override setMod inherit method
      @Override
      public void setMod() {
        int times=0;
        
        // mod is 5 plus a random number between 0 and waves
        times=  (int) (waves*Math.random() ) ;
        
        mod = 5 + times  ;
    }
 
    public RoundShapeMellow(int _N, int _ytimes, float _radie, float _adjust, double _radieMin, float _radieAjust) {
        super(_N, _ytimes, _radie, _adjust, _radieMin, _radieAjust);
    }
    
    public RoundShapeMellow(int _N, int _ytimes, float _radie, float _adjust, double _radieMin, float _radieAjust,int waves) {
        super(_N, _ytimes, _radie, _adjust, _radieMin, _radieAjust);
        this.waves=waves;
    }
    
}
