/*
 * A 3x3 float matrix for 2D affine transforms, stored row-major as data[row][col]. translate,
 * rotate and scale each build tempMatrix and premultiply it into this matrix, so the last call
 * applies last to a point; multiply and transform then apply the result. tempMatrix and
 * productMatrix are static and shared by every instance.
 */
package com.dx.dxopengl;

public class Matrix3 {
    static Matrix3 tempMatrix = new Matrix3();
    static Matrix3 productMatrix = new Matrix3();
    float[][] data = new float[3][3];
    Vec2 tempVector;

    /**
     * zero() leaves a zero matrix, not the identity; call setIdentity before building a transform.
     */
    public Matrix3() {
        zero();
        this.tempVector = new Vec2();
    }

    public static void copy(Matrix3 src, Matrix3 dst) {
        for (int i = 0; i < 3; i++) {
            System.arraycopy(src.data[i], 0, dst.data[i], 0, 3);
        }
    }

    public void setIdentity() {
        for (int i = 0; i < 3; i++) {
            this.data[i][0] = 0.0f;
            this.data[i][1] = 0.0f;
            this.data[i][2] = 0.0f;
        }
        this.data[0][0] = 1.0f;
        this.data[1][1] = 1.0f;
        this.data[2][2] = 1.0f;
    }

    /**
     * Example: after setIdentity, translate(5,0) then scale(2,2) maps the point (1,0) to (12,0),
     * since the scale is applied after the shift.
     */
    public void translate(float x, float y) {
        tempMatrix.zero();
        tempMatrix.data[0][0] = 1.0f;
        tempMatrix.data[1][1] = 1.0f;
        tempMatrix.data[2][2] = 1.0f;
        tempMatrix.data[0][2] = x;
        tempMatrix.data[1][2] = y;
        multiply(tempMatrix, this, this);
    }

    /**
     * The angle is in degrees; with y pointing up, a positive angle turns counterclockwise.
     */
    public void rotate(float angle) {
        tempMatrix.zero();
        tempMatrix.data[0][0] = (float) Math.cos(0.017453292f * angle);
        tempMatrix.data[1][1] = (float) Math.cos(0.017453292f * angle);
        tempMatrix.data[2][2] = 1.0f;
        tempMatrix.data[0][1] = -1.0f * (float) Math.sin(0.017453292f * angle);
        tempMatrix.data[1][0] = (float) Math.sin(0.017453292f * angle);
        tempMatrix.data[2][2] = 1.0f;
        multiply(tempMatrix, this, this);
    }

    public void scale(float x, float y) {
        tempMatrix.zero();
        tempMatrix.data[0][0] = x;
        tempMatrix.data[1][1] = y;
        tempMatrix.data[2][2] = 1.0f;
        multiply(tempMatrix, this, this);
    }

    /**
     * The sum is built in the shared productMatrix and copied out last, so dst may be the same
     * object as m1 or m2.
     */
    public void multiply(Matrix3 m1, Matrix3 m2, Matrix3 dst) {
        productMatrix.zero();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                for (int k = 0; k < 3; k++) {
                    productMatrix.data[i][j] = productMatrix.data[i][j] + (m1.data[i][k] * m2.data[k][j]);
                }
            }
        }
        copy(productMatrix, dst);
    }

    /**
     * Applies m1, not this matrix, to (src.x, src.y, 1) and ignores the bottom row; going through
     * tempVector lets dst be the same object as src.
     */
    public void transform(Matrix3 m1, Vec2 src, Vec2 dst) {
        this.tempVector.x = (m1.data[0][0] * src.x) + (m1.data[0][1] * src.y) + (m1.data[0][2] * 1.0f);
        this.tempVector.y = (m1.data[1][0] * src.x) + (m1.data[1][1] * src.y) + (m1.data[1][2] * 1.0f);
        dst.x = this.tempVector.x;
        dst.y = this.tempVector.y;
    }

    void zero() {
        for (int i = 0; i < 3; i++) {
            this.data[i][0] = 0.0f;
            this.data[i][1] = 0.0f;
            this.data[i][2] = 0.0f;
        }
    }
}
