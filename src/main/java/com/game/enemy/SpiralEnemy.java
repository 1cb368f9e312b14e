/*
 * An enemy that descends and then sweeps side to side like the others, spinning its sprite and
 * spraying six-way rings of shots whose angle turns as it goes. update() moves the enemy, advances
 * spiralAngle on every sweep frame, fires on every tenth one, and runs a recoil that draws the
 * sprite back along the same turning angle. draw() uses spiralAngle both to offset and to rotate
 * the sprite. collidesWith() and overlaps() subtract damage by bullet type and kill the bullet
 * that hit.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class SpiralEnemy extends Enemy {

    /**
     * Counts only the update calls made while sweeping, so volleys begin after the descent ends.
     */
    int frames;

    float spawnOffset;
    int burstCount = 0;
    boolean firing = false;
    int cooldown = 0;
    int aimState = 0;
    int movePhase = 0;
    float originX;
    float originY;
    /**
     * Starts at −90 and grows by 3 on each sweep frame without wrapping. It sets the shot
     * directions, the recoil direction and the sprite rotation.
     */
    float spiralAngle;
    float offsetX;
    float offsetY;
    int tick;

    public SpiralEnemy(float posX, float posY, float direction) {
        spawnOffset = direction;

        // Health follows 300 + 25 × (difficulty − 1) for levels 1 to 5. Other difficulty values
        // keep the inherited health.
        if (GameState.difficulty == 1) {
            this.health = 300f;
        } else if (GameState.difficulty == 2) {
            this.health = 325f;
        } else if (GameState.difficulty == 3) {
            this.health = 350f;
        } else if (GameState.difficulty == 4) {
            this.health = 375f;
        } else if (GameState.difficulty == 5) {
            this.health = 400f;
        }

        this.texture = GameState.screen.npc6Texture;
        this.kind = 1;
        this.posX = posX;
        this.originX = posX;
        this.posY = posY;
        this.originY = posY;
        this.spiralAngle = -90f;
        // Width and height come from the texture assigned above, so that assignment has to come
        // first.
        this.height = texture.getHeight();
        this.width = texture.getWidth();
        this.offsetX = 0;
        this.offsetY = 0;
        this.tick = 0;

        this.firing = false;
        this.cooldown = 0;

        this.aimState = 0;
        this.movePhase = 0;
    }

    /**
     * Bullets of types A, B or C cost bulletDamage and add an explosion and a red flash. Types H,
     * E, D and G cost their own damage values. Each hit sets the bullet's alive to 0, other types
     * are ignored, and the result is always false.
     */
    @Override
    public boolean collidesWith(Collidable other) {
        Bullet b = null;

        if (other.index == EventType.TYPE_B || other.index == EventType.TYPE_A || other.index == EventType.TYPE_C) {
            b = (Bullet) other;

            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.bulletDamage;
                GameState.explosions.spawn(4, b.x, posY + height / 2);

                // red hit flash
                if (this.tint != 0xFFFF6666 && flashTimer <= 0) {
                    this.tint = 0xFFFF6666;
                }
            }
        } else if (other.index == EventType.TYPE_H) {
            b = (Bullet) other;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageH;
            }
        } else if (other.index == EventType.TYPE_E) {
            b = (Bullet) other;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageE;
            }
        } else if (other.index == EventType.TYPE_D) {
            b = (Bullet) other;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageD;
            }
        } else if (other.index == EventType.TYPE_G) {
            b = (Bullet) other;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageG;
            }
        }

        return false;
    }

    @Override
    public void update() {
        if (movePhase == 0) {
            // This descent is slightly slower than BurstEnemy's 0.444. It ends once y reaches
            // originY + 300.
            if ((posY += 0.4f * MainGame.getFrameDelta()) >= originY + 300) {
                movePhase = 1;
            }
        } else if (movePhase == 1) {
            posX += 0.05 * MainGame.getFrameDelta();
            posY += 0.02f * MainGame.getFrameDelta();
            if (posX >= originX + 100) {
                movePhase = 2;
            }
        } else if (movePhase == 2) {
            posX -= 0.05 * MainGame.getFrameDelta();
            posY -= 0.02f * MainGame.getFrameDelta();
            if (posX <= originX - 100) {
                movePhase = 1;
            }
        }

        if (movePhase == 1 || movePhase == 2) {
            frames++;
            // The first volley comes at frame 10, when spiralAngle is −90 + 30 = −60. Its six
            // shots leave at −60, 0, 60, 120, 180 and 240.
            spiralAngle = spiralAngle + 3;
            // Every 10th sweep frame fires six shots 60° apart. spiralAngle gains 3 per frame, so each
            // volley is turned 30° from the previous one.
            if (frames % 10 == 0) {
                burstCount++;
                firing = true;
                // Unlike the aimed enemies, the rings start at posY itself rather than at posY +
                // height / 2.
                GameState.enemyBullets.spawn(4, posX, posY, spiralAngle);
                GameState.enemyBullets.spawn(4, posX, posY, spiralAngle + 60);
                GameState.enemyBullets.spawn(4, posX, posY, spiralAngle + 120);
                GameState.enemyBullets.spawn(4, posX, posY, spiralAngle + 180);
                GameState.enemyBullets.spawn(4, posX, posY, spiralAngle + 240);
                GameState.enemyBullets.spawn(4, posX, posY, spiralAngle + 300);
            }
        }

        // recoil: push the offset away, then pull it back to rest
        if (firing) {
            if (aimState == 0) {
                // spiralAngle keeps turning 3 per frame during the recoil, so each push and return
                // step points a little differently from the one before. The two 10-unit pushes
                // still reach 20 along a slight curve.
                offsetX -= 10 * Math.cos(MathUtil.toRadians(spiralAngle));
                offsetY -= -10 * Math.sin(MathUtil.toRadians(spiralAngle));

                if (MathUtil.distance((posX + offsetX), (posY + offsetY), posX, posY) >= 20f) {
                    aimState = 1;
                }
            } else if (aimState == 1) {
                // Pulls back by 5 per frame in the opposite direction. Once it is back at rest
                // along the angle, the offset snaps to rest and the next shot can trigger a new
                // push.
                offsetX += 5 * Math.cos(MathUtil.toRadians(spiralAngle));
                offsetY += -5 * Math.sin(MathUtil.toRadians(spiralAngle));

                // Projects the offset onto (cos, −sin) of the current angle and ends the recoil
                // once the projection is no longer negative.
                if (offsetX * Math.cos(MathUtil.toRadians(spiralAngle)) - offsetY * Math.sin(MathUtil.toRadians(spiralAngle)) >= 0) {
                    offsetX = 0;
                    offsetY = 0;
                    firing = false;
                    aimState = 0;
                }
            }
        }
        if (health <= 0) {
            // The reward applies only while hasEnemyOnScreen() is true: score gains 0.025 ×
            // bonusRate and coins gain 200 × coinRate.
            if (GameState.hasEnemyOnScreen()) {
                GameState.experience += (0.025f * GameState.bonusRate);
                GameState.coinNum += (200f * GameState.coinRate);
            }
        }
    }

    @Override
    public void draw(SpriteRenderer spriteRenderer) {
        spriteRenderer.drawImageScaled(texture, posX + offsetX, posY + offsetY, 0.5f, 0.5f, 1, 1, spiralAngle, tint);
    }

    /**
     * The test treats posX/posY and b.x/b.y as box centres. It reports a hit when |dx| ≤ (width +
     * hitWidth) / 2 and |dy| ≤ (height + hitHeight) / 2. For example, width 64 and hitWidth 16
     * allow |dx| up to 40.
     */
    public boolean overlaps(Bullet b) {
        if (Math.abs(posX - b.x) <= Math.abs(width + b.hitWidth) / 2) {
            if (Math.abs(posY - b.y) <= Math.abs(height + b.hitHeight) / 2) {
                return true;
            }
        }
        return false;
    }

}
