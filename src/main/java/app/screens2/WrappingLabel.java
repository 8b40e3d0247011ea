package app.screens2;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Label with an optional fixed preferred height for single-line text
 * and a display mode that takes part in its visibility check.
 */
public class WrappingLabel extends Label{
    boolean wrapping;
    float fixedHeight;
    private int mode = 0;
    public WrappingLabel(CharSequence text, Label.LabelStyle style, int height){
          // Text is set only after fixedHeight is assigned, so J() already sees the fixed height
          // when the initial size is computed.
          super((CharSequence) null,style);
          this.fixedHeight = height;
          V1(text);
          if(text != null && text.length() > 0)
            this.x1(t(),J());

    }

    private  void updateWrapping(){
       // Depends on getText() being checked for "\n" and on P1().
       this.wrapping = !(this.getText().y("\n") || this.P1());
    }

    @Override
    public float J() {
        // The fixed height is used only when it is positive and wrapping is true. For example, a
        // height of 0 always falls back to super.J().
        return fixedHeight > 0 && this.wrapping ? fixedHeight : super.J();
    }

    @Override
    public boolean T0() {
        return (mode == Counter.count) && super.T0() || this.t0();
    }

    @Override
    public void V1(CharSequence text) {
      super.V1(text);
      updateWrapping();
    }

    @Override
    public void X1(boolean wrap){
       super.X1(wrap);
       // The wrapping flag is recomputed after each text or wrap change.
       updateWrapping();
    }

    public void setMode(int mode){
        this.mode = mode;
    }
}
