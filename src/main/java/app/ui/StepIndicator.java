/*
 * Table listing steps 5 down to 1, rebuilt from arena state by rebuildSteps. Each index gets a
 * step marker or spacer, its number in accent or muted color, and a current marker or spacer.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.screens2.ScaleUtils;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.resources.UiIcon;
import ui.Colors;

public class StepIndicator extends Table {

    public StepIndicator(){
        rebuildSteps();
    }

    public void rebuildSteps(){
        int step = AppState.connection.getSession().getLogic().getArenaState().getStep();
        // Example: sblows 3 and 1 attempt give steps 4, routeStep 2 and routeEnd 4, so only 4 is
        // accented and carries the current marker.
        int steps = AppState.connection.getSession().getLogic().getSblows() + 1;
        int routeStep = 0;
        if (steps > 1){
            routeStep = AppState.connection.getSession().getLogic().getSblows() - AppState.connection.getSession().getLogic().getArenaState().getAttempts();
        }
        int routeEnd = 0;
        if (steps > 1) routeEnd = routeStep + 2;

        boolean currentIsRoute = false;
        // With sblows 0, steps is 1 and routeStep is 0, so this is true and the step marker is
        // never drawn; only 1 is accented.
        if (routeStep >= steps-1) currentIsRoute = true;

        Q1();
        for (int indx = 5; indx >= 1; indx--){

            if (indx == step && !currentIsRoute){
                //Step marker
                o2(UiIcon.STEP.createImage()).B(ScaleUtils.toPixelsInt(2.0f)).F(ScaleUtils.toPixelsInt(2.0f));
            } else {
                n2().T(ScaleUtils.toPixelsInt(4.0f)).B(ScaleUtils.toPixelsInt(2.0f)).F(ScaleUtils.toPixelsInt(2.0f));
            }
            //number
            Color color = Colors.MUTED;
            if (indx >= routeEnd) {
                if (indx<=(steps)){
                    color = Colors.ACCENT;
                }
            }
            o2(UiIcon.small(String.valueOf(indx), color, 0)).r(ScaleUtils.toPixelsInt(12.0f))
                    .B(ScaleUtils.toPixelsInt(2.0f)).F(ScaleUtils.toPixelsInt(1.0f));

            if (indx == routeEnd && routeEnd<=(steps)){
                //Current marker
                o2(UiIcon.CURRENT.createImage()).B(ScaleUtils.toPixelsInt(2.0f)).F(ScaleUtils.toPixelsInt(3.0f)).K();
            } else {
                n2().T(ScaleUtils.toPixelsInt(4.0f)).B(ScaleUtils.toPixelsInt(2.0f)).F(ScaleUtils.toPixelsInt(3.0f)).K();
            }
        }
        c0();
    }

}
