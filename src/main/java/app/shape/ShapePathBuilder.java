/*
 * Builds one closed Path around a rectangle from four corner pieces and four edge pieces taken
 * from a k_2 object. buildPath first fills each u_2 corner object and sets a corner matrix that
 * moves to one rectangle corner and turns by a multiple of 90 degrees, plus an edge matrix placed
 * where that corner's mapped end point lands. A second pass joins the pieces in order with lines
 * and edge segments, and can record copies of each piece's operations into a shadow object. Edges
 * that overlap a neighbouring corner go into a separate path that is merged by union at the end.
 * The scratch fields are shared across calls, so two calls must not run at the same time on one
 * instance.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import M1.c_2;
import M1.g;
import M1.k_2;
import M1.n_2;
import M1.u_2;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapePathBuilder {
    /**
     * Indexed 0 to 3 as top-right, bottom-right, bottom-left and top-left, matching the anchor
     * points chosen in buildPath.
     */
    public final u_2[] cornerPaths = new u_2[4];
    public final Matrix[] cornerMatrices = new Matrix[4];
    /**
     * Each edge matrix is placed at the mapped end point (b, c) of the corner with the same index,
     * so that edge starts where that corner ends.
     */
    public final Matrix[] edgeMatrices = new Matrix[4];
    /**
     * Scratch buffers that are overwritten on every use; their values hold only right after the
     * mapPoints call that fills them.
     */
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    /**
     * Rewound and filled with the bounds rectangle at the start of every buildPath call.
     */
    public final Path overlapPath = new Path();
    public final u_2 edgeShadowPath = new u_2();
    public final float[] tempCoords;
    public final float[] tempCoords2;
    public final Path cornerShadowPath;
    public final Path scratchPath;
    /**
     * Set to true in the constructor and never changed, so the overlap test on edges always runs.
     */
    public final boolean shadowsEnabled;

    public ShapePathBuilder() {
        this.tempCoords = new float[2];
        this.tempCoords2 = new float[2];
        this.cornerShadowPath = new Path();
        this.scratchPath = new Path();
        this.shadowsEnabled = true;
        for (int i = 0; i < 4; i++) {
            this.cornerPaths[i] = new u_2();
            this.cornerMatrices[i] = new Matrix();
            this.edgeMatrices[i] = new Matrix();
        }
    }

    /**
     * The path argument is rewound first, so anything it held is lost. shadowCompatOperation may
     * be null, and then nothing is recorded. interpolation is passed unchanged to each corner's l
     * call.
     */
    public final void buildPath(k_2 shapeAppearance, float interpolation, RectF bounds, G2.c_2 shadowCompatOperation, Path path) {
        c_2 topRightEdge;
        a.a_2 bottomLeftCorner;
        Object topEdge;
        path.rewind();
        this.edgePath.rewind();
        this.overlapPath.rewind();
        this.overlapPath.addRect(bounds, Path.Direction.CW);
        for (int index = 0; index < 4; index++) {
            // Picks b, c, d or a of shapeAppearance for indices 0 to 3.
            switch (index) {
                default:
                    bottomLeftCorner = shapeAppearance.b;
                    break;
                case 1:
                    bottomLeftCorner = shapeAppearance.c;
                    break;
                case 2:
                    bottomLeftCorner = shapeAppearance.d;
                    break;
                case 3:
                    bottomLeftCorner = shapeAppearance.a;
                    break;
            }
            // Picks f, g, h_2 or e for indices 0 to 3; its a(bounds) result is the third argument
            // to the corner's l call.
            switch (index) {
                default:
                    topRightEdge = shapeAppearance.f;
                    break;
                case 1:
                    topRightEdge = shapeAppearance.g;
                    break;
                case 2:
                    topRightEdge = shapeAppearance.h_2;
                    break;
                case 3:
                    topRightEdge = shapeAppearance.e;
                    break;
            }
            u_2 corner = this.cornerPaths[index];
            bottomLeftCorner.getClass();
            bottomLeftCorner.l(corner, interpolation, topRightEdge.a(bounds));
            int nextIndex = (index + 1) % 4;
            // The angle for index i is ((i + 1) % 4) * 90, so indices 0, 1, 2 and 3 turn by 90,
            // 180, 270 and 0 degrees; index 3 gives nextIndex 0 and no turn.
            float edgeAngle = nextIndex * 90;
            this.cornerMatrices[index].reset();
            PointF point = this.tempPoint;
            switch (index) {
                default:
                    point.set(bounds.right, bounds.top);
                    break;
                case 1:
                    point.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    point.set(bounds.left, bounds.bottom);
                    break;
                case 3:
                    point.set(bounds.left, bounds.top);
                    break;
            }
            // setTranslate followed by preRotate turns local coordinates first and then moves
            // them, so each corner's local origin sits on its rectangle corner.
            this.cornerMatrices[index].setTranslate(point.x, point.y);
            this.cornerMatrices[index].preRotate(edgeAngle);
            float[] coords = this.tempCoords;
            u_2 shapePath = this.cornerPaths[index];
            // Maps the corner's (b, c) through its matrix to get the absolute point where the
            // following edge begins.
            coords[0] = shapePath.b;
            coords[1] = shapePath.c;
            this.cornerMatrices[index].mapPoints(coords);
            this.edgeMatrices[index].reset();
            this.edgeMatrices[index].setTranslate(coords[0], coords[1]);
            this.edgeMatrices[index].preRotate(edgeAngle);
        }
        // Runs only after every matrix is set, because each step also reads the next corner's
        // matrix.
        for (int i = 0; i < 4; i++) {
            u_2 shapePath = this.cornerPaths[i];
            shapePath.getClass();
            float[] coords = this.tempCoords;
            coords[0] = 0.0f;
            // Maps the local point (0, a). The first corner starts the contour with moveTo, and
            // each later one joins the previous edge with a straight lineTo.
            coords[1] = shapePath.a;
            this.cornerMatrices[i].mapPoints(coords);
            if (i == 0) {
                path.moveTo(coords[0], coords[1]);
            } else {
                path.lineTo(coords[0], coords[1]);
            }
            this.cornerPaths[i].b(this.cornerMatrices[i], path);
            if (shadowCompatOperation != null) {
                u_2 cornerPath = this.cornerPaths[i];
                Matrix matrix = this.cornerMatrices[i];
                g shadowRenderer = (g) shadowCompatOperation.o;
                BitSet bitSet = shadowRenderer.q;
                cornerPath.getClass();
                // Clears bit i of q and stores in o[i] a copied Matrix and a new list of g's
                // elements, so later reuse of this builder's matrices does not change the stored
                // matrix.
                bitSet.set(i, false);
                cornerPath.a(cornerPath.e);
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList operations = new ArrayList(cornerPath.g);
                n_2 operation = new n_2(operations, matrixCopy);
                shadowRenderer.o[i] = operation;
            }
            int nextIndex = (i + 1) % 4;
            u_2 currentCorner = this.cornerPaths[i];
            coords = this.tempCoords;
            coords[0] = currentCorner.b;
            coords[1] = currentCorner.c;
            this.cornerMatrices[i].mapPoints(coords);
            u_2 nextCorner = this.cornerPaths[nextIndex];
            nextCorner.getClass();
            float[] nextCoords = this.tempCoords2;
            nextCoords[0] = 0.0f;
            nextCoords[1] = nextCorner.a;
            this.cornerMatrices[nextIndex].mapPoints(nextCoords);

            // Gap from this corner's end to the next corner's start, reduced by 0.001 and clamped
            // at 0; a gap of 10.0 gives 9.999, and a gap of 0.0005 gives 0.
            float hypot = (float) Math.hypot(coords[0] - nextCoords[0], coords[1] - nextCoords[1]);
            float maxEdgeLength = Math.max(hypot - 0.001f, 0.0f);

            u_2 endCorner = this.cornerPaths[i];
            float[] endCoords = this.tempCoords;
            endCoords[0] = endCorner.b;
            endCoords[1] = endCorner.c;
            this.cornerMatrices[i].mapPoints(endCoords);
            if (i == 1 || i == 3) {
                Math.abs(bounds.centerX() - endCoords[0]);
            } else {
                Math.abs(bounds.centerY() - endCoords[1]);
            }
            // The one reusable edge object is restarted for each edge before c(maxEdgeLength, 0)
            // is called on it.
            this.edgeShadowPath.d(0.0f, 270.0f, 0.0f);
            switch (i) {
                default:
                    topEdge = shapeAppearance.j;
                    break;
                case 1:
                    topEdge = shapeAppearance.k;
                    break;
                case 2:
                    topEdge = shapeAppearance.l;
                    break;
                case 3:
                    topEdge = shapeAppearance.i;
                    break;
            }
            topEdge.getClass();
            this.edgeShadowPath.c(maxEdgeLength, 0.0f);
            this.cornerShadowPath.reset();
            // The edge is drawn into cornerShadowPath first, only to test it against the corner at
            // each end of the edge.
            this.edgeShadowPath.b(this.edgeMatrices[i], this.cornerShadowPath);
            // When the edge overlaps either neighbouring corner, it goes into edgePath as its own
            // contour starting at the mapped point (0, a); otherwise it is added to path, which
            // continues the current contour.
            if (this.shadowsEnabled && (overlapsCorner(this.cornerShadowPath, i) || overlapsCorner(this.cornerShadowPath, nextIndex))) {
                this.cornerShadowPath.op(this.cornerShadowPath, this.overlapPath, Path.Op.DIFFERENCE);
                float[] startCoords = this.tempCoords;
                startCoords[0] = 0.0f;
                startCoords[1] = this.edgeShadowPath.a;
                this.edgeMatrices[i].mapPoints(startCoords);
                this.edgePath.moveTo(startCoords[0], startCoords[1]);
                this.edgeShadowPath.b(this.edgeMatrices[i], this.edgePath);
            } else {
                this.edgeShadowPath.b(this.edgeMatrices[i], path);
            }
            if (shadowCompatOperation != null) {
                Matrix edgeMatrix = this.edgeMatrices[i];
                g edgeShadowRenderer = (g) shadowCompatOperation.o;
                // Edge records use bits 4 to 7 of q and the p array, kept apart from the corner
                // records at bits 0 to 3 in o.
                edgeShadowRenderer.q.set(i + 4, false);
                u_2 edgeShape = this.edgeShadowPath;
                edgeShape.a(edgeShape.e);
                Matrix edgeMatrixCopy = new Matrix(edgeMatrix);
                ArrayList edgeOperations = new ArrayList(edgeShape.g);
                n_2 edgeOperation = new n_2(edgeOperations, edgeMatrixCopy);
                edgeShadowRenderer.p[i] = edgeOperation;
            }
        }
        path.close();
        this.edgePath.close();
        // The union runs only when at least one edge was moved into edgePath; when it is empty the
        // boolean operation is skipped.
        if (!this.edgePath.isEmpty()) {
            path.op(this.edgePath, Path.Op.UNION);
        }
    }

    /**
     * Intersects the given path in place with the mapped corner piece and reports whether the
     * result still has non-empty bounds, so the caller's path is changed by this call.
     */
    public final boolean overlapsCorner(Path path, int cornerIndex) {
        this.scratchPath.reset();
        // The corner piece is built in absolute coordinates into scratchPath, which is reset first
        // so earlier corners do not carry over.
        this.cornerPaths[cornerIndex].b(this.cornerMatrices[cornerIndex], this.scratchPath);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        this.scratchPath.computeBounds(bounds, true);
        path.op(this.scratchPath, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        return !bounds.isEmpty() || (bounds.width() > 1.0f && bounds.height() > 1.0f);
    }
}
