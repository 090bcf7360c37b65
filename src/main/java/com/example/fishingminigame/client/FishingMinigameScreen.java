/*
 * Runs a client-side fishing minigame in a framed field where the player steers a hook with WASD
 * or the arrow keys, and touching a drifting loot target ends the round. Each target's item is
 * rolled once, when it spawns, from depth-weighted tables that also use the rod enchantment level
 * read in the constructor. The per-tick update moves the hook and targets and animates bubbles,
 * rain and weeds. After a catch it freezes play, waits 61 ticks, sends a CatchItemPacket with the
 * item, depth, rain, fish and luck flags, and closes. Rendering only reads this shared state and
 * paints it in layers.
 */
package com.example.fishingminigame.client;

import com.example.fishingminigame.init.ModItems;
import com.example.fishingminigame.network.CatchItemPacket;
import com.example.fishingminigame.network.NetworkHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class FishingMinigameScreen extends Screen {
    /**
     * The field is W by H pixels. Its top SKY rows are sky and the rest is water, so depth
     * fractions below are measured from SKY downward.
     */
    private static final int W = 240, H = 280, SKY = 50;
    
    private final FishingHook hook;
    private final Random rng = new Random();
    private final RandomSource randomSource = RandomSource.m_216327_();
    /**
     * Enchantment level taken from the held stack. It is 0 when there is no player, and every loot
     * weight in loot() shifts with it.
     */
    private final int luck;
    private final boolean rain, hasLuckOfSea;
    
    /**
     * Screen position of the field's top-left corner. px/py and every entity coordinate are
     * field-local, so drawing adds ox/oy, and a resize only has to move this origin.
     */
    private int ox, oy;
    private double px, py, vx, vy;
    private final List<Target> targets = new ArrayList<>();
    private final List<Bubble> bubbles = new ArrayList<>();
    private final List<Drop> drops = new ArrayList<>();
    private final List<Weed> weeds = new ArrayList<>();
    
    private int tick = 0;
    /**
     * Once caught is set, cItem, cDepth and cFish hold the caught target's values for the overlay
     * and the packet, and cTick counts ticks since the catch.
     */
    private boolean caught = false;
    private ItemStack cItem = ItemStack.f_41583_;
    private float cDepth = 0f;
    private boolean cFish = false;
    private int cTick = 0;
    /**
     * Held-key flags, set on press and cleared on release, so the hook accelerates on every tick a
     * key stays down rather than once per key event.
     */
    private boolean kW, kS, kA, kD;

    public FishingMinigameScreen(FishingHook h) {
        super(Component.m_237113_("Fishing"));
        this.hook = h;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) {
            ItemStack rod = mc.f_91074_.m_21205_();
            // Uses the main-hand stack when it is the f_42523_ item, otherwise the offhand stack,
            // whatever that holds.
            if (!rod.m_150930_(Items.f_42523_)) rod = mc.f_91074_.m_21206_();
            this.luck = EnchantmentHelper.m_44843_(Enchantments.f_44953_, rod);
            this.hasLuckOfSea = luck > 0;
            // Weather is sampled once when the screen opens, so later changes do not alter the
            // sky, the drops or the rain flag sent with the catch.
            this.rain = mc.f_91073_ != null && mc.f_91073_.m_46471_();
        } else {
            this.luck = 0;
            this.hasLuckOfSea = false;
            this.rain = false;
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        ox = (f_96543_ - W) / 2;
        oy = (f_96544_ - H) / 2;
        if (!weeds.isEmpty()) return; // a resize runs init again: only the field is placed anew
        // The hook starts at the horizontal centre, 30 pixels below the sky band.
        px = W / 2.0;
        py = 80;
        vx = vy = 0;
        for (int i = 0; i < 6; i++) {
            // Weeds are rooted at x 20 to 219 and base y 246 to 270, with heights 15 to 34.
            weeds.add(new Weed(20 + rng.nextInt(W - 40), H - 10 - rng.nextInt(25), 15 + rng.nextInt(20)));
        }
        // Starts with five targets. The tick adds one every 100 ticks while fewer than seven
        // exist.
        for (int i = 0; i < 5; i++) spawn();
        if (f_96541_ != null) {
            f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_11940_, 1.0f));
        }
    }

    private void spawn() {
        // y falls in 95 to 235. d maps SKY to 0 and H-20 to 1, so d runs from about 0.21 to 0.88.
        // For example, y = 200 gives 150/210 ≈ 0.71, which counts as deep.
        double y = SKY + 45 + rng.nextDouble() * (H - SKY - 90);
        float d = (float)((y - SKY) / (H - SKY - 20));
        ItemStack item = loot(d);
        // True for four vanilla items and the four mod fish, and this flag travels with the catch
        // packet.
        boolean isFish = item.m_150930_(Items.f_42526_) || item.m_150930_(Items.f_42527_) ||
                        item.m_150930_(Items.f_42528_) || item.m_150930_(Items.f_42529_) ||
                        item.m_150930_(ModItems.GOLDEN_CARP.get()) || item.m_150930_(ModItems.GOLDEN_SALMON.get()) ||
                        item.m_150930_(ModItems.ANGLER_FISH.get()) || item.m_150930_(ModItems.TROUT.get());
        // x is placed in 35 to 205, matching Target.move's bounds. Starting vx is in -0.5 to 0.5
        // and vy in -0.075 to 0.075.
        targets.add(new Target(item, 35 + rng.nextDouble() * (W - 70),
            y, (rng.nextDouble() - 0.5), (rng.nextDouble() - 0.5) * 0.15, d, isFish));
    }

    // Weighted pick between fish, junk and treasure; deeper water and luck favour treasure.
    private ItemStack loot(float d) {
        // With luck 0 the weights are 850 fish, 100 junk and 50 treasure. With luck 3 they are
        // 820, 40 and 140. Junk never drops below 10.
        int f = 850 - luck * 10, j = Math.max(10, 100 - luck * 20), t = 50 + luck * 30;
        // Luck 0 at d 0.8 gives treasure 100 and junk 25. At d 0.5 it gives treasure 75 and junk
        // 50. Both totals are 975.
        if (d > 0.7f) { t *= 2; j = (int)(j * 0.25); }
        else if (d > 0.4f) { t = (int)(t * 1.5); j = (int)(j * 0.5); }
        // r picks a band: below f is fish, the next j values are junk, and the rest is treasure.
        // With luck 0 in deep water, r = 960 lands in treasure.
        int tot = f + j + t, r = rng.nextInt(tot);
        return r < f ? fish(d) : r < f + j ? junk() : treasure(d);
    }

    private ItemStack fish(float d) {
        // The first roll gives a mod fish 45% of the time (10, 10, 15 and 10 points). Otherwise a
        // second roll picks a vanilla fish from the table for the depth.
        int r = rng.nextInt(100);
        if (r < 10) return new ItemStack(ModItems.GOLDEN_CARP.get());
        if (r < 20) return new ItemStack(ModItems.GOLDEN_SALMON.get());
        if (r < 35) return new ItemStack(ModItems.ANGLER_FISH.get());
        if (r < 45) return new ItemStack(ModItems.TROUT.get());
        r = rng.nextInt(100);
        // Deeper tables take weight from the first vanilla item and give it to the rarer three.
        // The last item rises from 3% in shallows to 10% at medium depth and 20% when deep.
        if (d > 0.7f) { if (r < 30) return new ItemStack(Items.f_42526_); if (r < 55) return new ItemStack(Items.f_42527_); if (r < 80) return new ItemStack(Items.f_42528_); return new ItemStack(Items.f_42529_); }
        if (d > 0.4f) { if (r < 45) return new ItemStack(Items.f_42526_); if (r < 75) return new ItemStack(Items.f_42527_); if (r < 90) return new ItemStack(Items.f_42528_); return new ItemStack(Items.f_42529_); }
        if (r < 60) return new ItemStack(Items.f_42526_); if (r < 90) return new ItemStack(Items.f_42527_); if (r < 97) return new ItemStack(Items.f_42528_); return new ItemStack(Items.f_42529_);
    }

    private ItemStack junk() {
        // Twelve bands over 0 to 99. One value, 89, gives a stack of 10. The potion band applies
        // Potions.f_43599_ to a fresh f_42589_ stack.
        int r = rng.nextInt(100);
        if (r < 17) return new ItemStack(Items.f_42094_); if (r < 27) return new ItemStack(Items.f_42399_);
        if (r < 29) return new ItemStack(Items.f_42523_); if (r < 39) return new ItemStack(Items.f_42454_);
        if (r < 49) return new ItemStack(Items.f_42463_); if (r < 59) return new ItemStack(Items.f_42583_);
        if (r < 64) return new ItemStack(Items.f_42398_); if (r < 69) return new ItemStack(Items.f_42401_);
        if (r < 79) return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_);
        if (r < 89) return new ItemStack(Items.f_42500_);
        if (r < 90) return new ItemStack(Items.f_42532_, 10);
        return new ItemStack(Items.f_42109_);
    }

    private ItemStack treasure(float d) {
        int r = rng.nextInt(100);
        // Enchanting power used for the first three bands grows with depth: 15 shallow, 22 above
        // 0.4, 30 above 0.7.
        int ench = d > 0.7f ? 30 : d > 0.4f ? 22 : 15;
        // randomSource is used here because EnchantmentHelper takes a RandomSource rather than
        // java.util.Random.
        if (r < 20) { ItemStack s = new ItemStack(Items.f_42411_); EnchantmentHelper.m_220292_(randomSource, s, ench, true); return s; }
        if (r < 40) { ItemStack s = new ItemStack(Items.f_42690_); EnchantmentHelper.m_220292_(randomSource, s, ench, true); return s; }
        if (r < 55) { ItemStack s = new ItemStack(Items.f_42523_); EnchantmentHelper.m_220292_(randomSource, s, ench, true); return s; }
        if (r < 70) return new ItemStack(Items.f_42715_);
        if (r < 80) return new ItemStack(Items.f_42656_);
        if (r < 88) return new ItemStack(Items.f_42450_);
        // Only deep water gives the top 12% a second roll of 0 to 100 for rarer items, some as
        // small random stacks.
        if (d > 0.7f) {
            double r2 = rng.nextDouble() * 100;
            if (r2 < 25) return new ItemStack(Items.f_42417_, 1 + rng.nextInt(2));
            if (r2 < 45) return new ItemStack(Items.f_42416_, 1 + rng.nextInt(3));
            if (r2 < 60) return new ItemStack(Items.f_42415_);
            if (r2 < 73) return new ItemStack(Items.f_42616_, 1 + rng.nextInt(2));
            if (r2 < 83) return new ItemStack(Items.f_42695_, 2 + rng.nextInt(4));
            if (r2 < 92) return new ItemStack(Items.f_42716_);
            return new ItemStack(Items.f_42713_);
        }
        // Shallower water sends the top 12% to the same item as the 80 to 87 band.
        return new ItemStack(Items.f_42450_);
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        tick++;
        // While caught, play is frozen and only cTick advances. On the 61st tick after the catch
        // the packet is sent and the screen closed. The early return also stops new input from
        // moving the hook.
        if (caught) { cTick++; if (cTick > 60) { NetworkHandler.CHANNEL.sendToServer(new CatchItemPacket(cItem.m_41777_(), cDepth, rain, cFish, hasLuckOfSea)); m_7379_(); } return; }
        // Each held key adds 0.45, and then 0.87 damping applies. Holding one key settles near
        // 0.3915/0.13 ≈ 3.0 pixels per tick, below the ±4 clamp.
        if (kW) vy -= 0.45; if (kS) vy += 0.45; if (kA) vx -= 0.45; if (kD) vx += 0.45;
        vx *= 0.87; vy *= 0.87; vx = clamp(vx, -4, 4); vy = clamp(vy, -4, 4);
        // The hook is kept 25 pixels from the side and bottom walls and 15 pixels below the sky
        // band.
        px += vx; py += vy; px = clamp(px, 25, W - 25); py = clamp(py, SKY + 15, H - 25);
        for (Target t : targets) t.move(rng, W, H, SKY);
        // Hit test is a 10 by 10 box around the hook in field coordinates. break keeps only the
        // first overlapping target, so two touching at once still give one catch.
        for (Target t : targets) if (Math.abs(t.x - px) < 5 && Math.abs(t.y - py) < 5) {
            caught = true; cItem = t.item.m_41777_(); cDepth = t.depth; cFish = t.isFish;
            if (f_96541_ != null) { f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_11939_, 1.2f)); f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12275_, 1.5f)); } break;
        }
        // A bubble every 6 ticks rises from near the floor, wobbles sideways and is dropped once
        // above the surface.
        if (tick % 6 == 0) bubbles.add(new Bubble(25 + rng.nextDouble() * (W - 50), H - 15, 2 + rng.nextInt(5)));
        bubbles.removeIf(b -> { b.y -= b.speed; b.x += Math.sin(tick * 0.08 + b.phase) * 0.4; return b.y < SKY; });
        // Drops spawn every other tick at y -5 and fall 6 per tick, so each lives about 10 ticks
        // before passing SKY+5.
        if (rain && tick % 2 == 0) drops.add(new Drop(rng.nextDouble() * W, -5));
        drops.removeIf(dr -> { dr.y += 6; return dr.y > SKY + 5; });
        // Sway is recomputed from tick each time rather than stepped, so it stays within ±8 at any
        // frame.
        for (Weed w : weeds) w.sway = Math.sin(tick * 0.05 + w.phase) * 8;
        // Refills slowly: at most one target per 100 ticks, and none while seven exist.
        if (tick % 100 == 0 && targets.size() < 7) spawn();
    }

    private double clamp(double v, double mn, double mx) { return Math.max(mn, Math.min(mx, v)); }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        // Paint order sets layering: background, sky, water and scenery first, then targets, line
        // and hook, then frame, side panels and the catch overlay on top.
        m_280273_(g); drawSky(g); drawWater(g); drawWeeds(g); drawBubbles(g); drawRain(g); drawTargets(g); drawLine(g); drawHook(g); drawBorder(g); drawUI(g);
        if (caught) drawCatch(g); super.m_88315_(g, mx, my, pt);
    }

    private void drawSky(GuiGraphics g) {
        for (int y = 0; y < SKY; y++) {
            // t runs from 0 at the top to just under 1 at the surface, giving a one-pixel-row
            // vertical gradient whose palette depends on rain.
            float t = (float)y / SKY; int r, gr, b;
            if (rain) { r = (int)(60 + t * 25); gr = (int)(65 + t * 25); b = (int)(80 + t * 20); }
            else { r = (int)(100 + t * 80); gr = (int)(160 + t * 60); b = (int)(220 + t * 25); }
            g.m_280509_(ox, oy + y, ox + W, oy + y + 1, col(255, r, gr, b));
        }
        if (!rain) {
            // Sun with rotating rays
            int sx = ox + W - 40, sy = oy + 18;
            g.m_280509_(sx - 12, sy - 12, sx + 12, sy + 12, 0xFFFFEE55);
            g.m_280509_(sx - 10, sy - 10, sx + 10, sy + 10, 0xFFFFF599);
            for (int i = 0; i < 8; i++) {
                // Eight ray dots spaced 45 degrees apart turn 0.02 radians per tick around the
                // sun, at radius 18.
                double a = Math.PI * 2 * i / 8 + tick * 0.02;
                int lx = sx + (int)(Math.cos(a) * 18), ly = sy + (int)(Math.sin(a) * 18);
                g.m_280509_(lx - 1, ly - 1, lx + 2, ly + 2, 0x80FFEE55);
            }
        } else { for (int i = 0; i < 5; i++) { int cx = ox + 30 + i * 45 + (int)(Math.sin(tick * 0.01 + i) * 5), cy = oy + 10 + (i % 2) * 8; g.m_280509_(cx, cy, cx + 35, cy + 12, 0xFF707580); g.m_280509_(cx + 5, cy - 4, cx + 28, cy + 8, 0xFF808590); } }
    }

    private void drawWater(GuiGraphics g) {
        int wh = H - SKY;
        for (int y = 0; y < wh; y++) {
            // Colour darkens with depth. At the bottom, red reaches 0, green about 40 and blue
            // about 80, and the floors of 5 and 40 keep it from going black.
            float t = (float)y / wh; int r = Math.max(0, (int)(25 - t * 25)), gr = Math.max(5, (int)(90 - t * 50)), b = Math.max(40, (int)(170 - t * 90));
            g.m_280509_(ox, oy + SKY + y, ox + W, oy + SKY + y + 1, col(255, r, gr, b));
        }
        // Animated surface waves
        for (int x = 0; x < W; x++) {
            int wy = oy + SKY - 3 + (int)(Math.sin((x + tick * 2.5) * 0.07) * 4);
            g.m_280509_(ox + x, wy, ox + x + 1, wy + 6, 0xFF2255AA);
            g.m_280509_(ox + x, wy, ox + x + 1, wy + 3, 0xFF4477CC);
        }
        // Four light shafts fade as alpha 30 - y/4, so they vanish 120 pixels below the surface.
        if (!rain) { for (int i = 0; i < 4; i++) { int lx = ox + 40 + i * 55; for (int y = 0; y < wh - 20; y++) { int a = Math.max(0, 30 - y / 4), o = (int)(Math.sin(y * 0.05 + tick * 0.03) * 3); g.m_280509_(lx + o, oy + SKY + y, lx + o + 3, oy + SKY + y + 1, col(a, 200, 220, 255)); } } }
        // Depth zone indicator bar on the right edge
        int zh = wh / 3, bx = ox + W - 10;
        // zh = 230/3 = 76, so the bands are 76, 76 and 78 pixels. The last one runs to the field
        // bottom to absorb the remainder.
        g.m_280509_(bx, oy + SKY, bx + 6, oy + SKY + zh, 0x5088FF88);
        g.m_280509_(bx, oy + SKY + zh, bx + 6, oy + SKY + zh * 2, 0x50FFFF55);
        g.m_280509_(bx, oy + SKY + zh * 2, bx + 6, oy + H, 0x50FF6655);
    }

    private void drawWeeds(GuiGraphics g) {
        for (Weed w : weeds) {
            int bx = ox + (int)w.bx, by = oy + (int)w.by;
            for (int i = 0; i < w.h; i += 5) {
                // Each 5-pixel segment shifts by sway times its height fraction, so the base stays
                // fixed and the tip moves the full sway.
                double off = w.sway * ((double)i / w.h);
                int sx = bx + (int)off, sy = by - i, gr = 80 + i;
                g.m_280509_(sx - 1, sy - 5, sx + 2, sy, col(200, 20, Math.min(180, gr), 40));
            }
        }
    }

    private void drawBubbles(GuiGraphics g) {
        for (Bubble b : bubbles) {
            // At the spawn row y = 265 the formula gives about 324, clamped to 180. At the surface
            // y = 50 it gives about 156.
            int a = Math.max(0, Math.min(180, (int)(180 * (1 - (SKY + 30 - b.y) / (H - SKY)))));
            int bx = ox + (int)b.x, by = oy + (int)b.y;
            g.m_280509_(bx, by, bx + b.sz, by + b.sz, col(a, 180, 220, 255));
            g.m_280509_(bx + 1, by + 1, bx + b.sz - 1, by + b.sz - 1, col(a / 2, 220, 240, 255));
        }
    }

    private void drawRain(GuiGraphics g) { for (Drop dr : drops) { int rx = ox + (int)dr.x, ry = oy + (int)dr.y; g.m_280509_(rx, ry, rx + 1, ry + 8, 0x90AACCFF); } }

    private void drawTargets(GuiGraphics g) {
        for (Target t : targets) {
            // Icons are centred on the target and bob ±4 pixels. The phase uses t.x so neighbours
            // bob out of step, while the hit test ignores the bob.
            int tx = ox + (int)t.x - 8, ty = oy + (int)t.y - 8 + (int)(Math.sin(tick * 0.1 + t.x * 0.05) * 4);
            g.m_280509_(tx + 3, ty + 18, tx + 13, ty + 20, 0x25000000);
            // A faint glow marks targets above 0.7 depth, which are the ones loot() rolled with
            // the deep tables.
            if (t.depth > 0.7f) g.m_280509_(tx - 2, ty - 2, tx + 18, ty + 18, 0x20FFAA00);
            g.m_280480_(t.item, tx, ty);
        }
    }

    private void drawLine(GuiGraphics g) {
        // The line starts 42 pixels above the surface at the field centre, and the bobber floats
        // just above the water with a ±3 bob.
        int rx = ox + W / 2, ry = oy + SKY - 42, hx = ox + (int)px, hy = oy + (int)py, by = oy + SKY - 8 + (int)(Math.sin(tick * 0.15) * 3);
        // Bobber floating on the surface
        g.m_280509_(rx - 4, by, rx + 4, by + 10, 0xFFEE3333); g.m_280509_(rx - 3, by + 1, rx + 3, by + 4, 0xFFFFFFFF);
        g.m_280509_(rx - 2, by + 8, rx + 2, by + 12, 0xFFAA2222);
        // The line is two straight segments through a midpoint pushed 20 pixels down and swinging
        // ±8 sideways, to suggest slack.
        int mx = (rx + hx) / 2 + (int)(Math.sin(tick * 0.08) * 8), my = (ry + hy) / 2 + 20;
        line(g, rx, ry, mx, my, 0xFFBBBBBB); line(g, mx, my, hx, hy, 0xFFBBBBBB);
    }

    private void drawHook(GuiGraphics g) {
        int hx = ox + (int)px, hy = oy + (int)py + (int)(Math.sin(tick * 0.12) * 2);
        g.m_280509_(hx - 4, hy - 4, hx + 4, hy + 4, 0xFFFF7700); g.m_280509_(hx - 3, hy - 3, hx + 3, hy + 3, 0xFFFFAA33);
        g.m_280509_(hx - 1, hy + 4, hx + 1, hy + 10, 0xFF777777); g.m_280509_(hx - 3, hy + 8, hx + 3, hy + 11, 0xFF555555); g.m_280509_(hx + 2, hy + 9, hx + 5, hy + 12, 0xFF555555);
    }

    private void drawBorder(GuiGraphics g) {
        // A 5-pixel frame sits outside the field with darker 8-pixel corner blocks and a one-pixel
        // inner outline.
        int bx = ox - 5, by = oy - 5, bw = W + 10, bh = H + 10;
        g.m_280509_(bx, by, bx + bw, by + 5, 0xFF6B4423); g.m_280509_(bx, by + bh - 5, bx + bw, by + bh, 0xFF6B4423);
        g.m_280509_(bx, by, bx + 5, by + bh, 0xFF6B4423); g.m_280509_(bx + bw - 5, by, bx + bw, by + bh, 0xFF6B4423);
        g.m_280637_(ox - 1, oy - 1, W + 2, H + 2, 0xFFCDAA7D);
        g.m_280509_(bx, by, bx + 8, by + 8, 0xFF8B5A2B); g.m_280509_(bx + bw - 8, by, bx + bw, by + 8, 0xFF8B5A2B);
        g.m_280509_(bx, by + bh - 8, bx + 8, by + bh, 0xFF8B5A2B); g.m_280509_(bx + bw - 8, by + bh - 8, bx + bw, by + bh, 0xFF8B5A2B);
    }

    private void drawUI(GuiGraphics g) {
        // Uses the same depth formula as spawn(), but labels at 0.33 and 0.66, while loot()
        // switches tables at 0.4 and 0.7.
        float d = (float)((py - SKY) / (H - SKY - 20));
        int lx = ox - 100, ly = oy + 40; g.m_280509_(lx - 5, ly - 8, lx + 85, ly + 60, 0xCC1A1A2E); g.m_280637_(lx - 5, ly - 8, 90, 68, 0xFF4A4A6A);
        txt(g, "Controls", lx, ly, 0xFFFFFFFF); txt(g, "[W][A][S][D]", lx, ly + 16, 0xFF77FF77); txt(g, "or arrows", lx, ly + 32, 0xFF888899);
        // The panel is 16 pixels taller when the luck line is shown.
        int rx = ox + W + 15, ry = oy + 40, rh = hasLuckOfSea ? 106 : 90; g.m_280509_(rx - 5, ry - 8, rx + 95, ry + rh - 8, 0xCC1A1A2E); g.m_280637_(rx - 5, ry - 8, 100, rh, 0xFF4A4A6A);
        txt(g, "Depth:", rx, ry, 0xFFFFFFFF); String ds; int dc;
        if (d < 0.33f) { ds = "Shallow"; dc = 0xFF77FF77; } else if (d < 0.66f) { ds = "Medium"; dc = 0xFFFFFF55; } else { ds = "Deep"; dc = 0xFFFF7755; }
        // Bonus lines stack downward from ry+40, each shown one moving the next down 16 pixels.
        txt(g, ds, rx, ry + 16, dc); int oy2 = ry + 40; if (d >= 0.66f) { txt(g, "Loot x2!", rx, oy2, 0xFFFFAA00); oy2 += 16; } if (rain) { txt(g, "Rain x2!", rx, oy2, 0xFF55AAFF); oy2 += 16; } if (hasLuckOfSea) txt(g, "Auto-cook!", rx, oy2, 0xFFFFDD55);
    }

    private void drawCatch(GuiGraphics g) {
        // The darkening grows 10 alpha per tick and reaches its cap of 200 at cTick 20.
        int a = Math.min(200, cTick * 10); g.m_280509_(ox, oy, ox + W, oy + H, col(a, 0, 0, 0));
        // A white flash is drawn on cTicks 0, 2, 4 and 6, giving a brief flicker.
        if (cTick < 8 && cTick % 2 == 0) g.m_280509_(ox, oy, ox + W, oy + H, 0x50FFFFFF);
        int cx = ox + W / 2, cy = oy + H / 2; g.m_280509_(cx - 70, cy - 60, cx + 70, cy + 70, 0xEE1A1A2E); g.m_280637_(cx - 70, cy - 60, 140, 130, 0xFFFFD700); g.m_280637_(cx - 68, cy - 58, 136, 126, 0xFF8B6914);
        // The caught item bounces ±6 pixels on a sine of cTick, and its name is centred under it.
        txtC(g, "CAUGHT!", cx, cy - 45, 0xFFFFD700); int b = (int)(Math.sin(cTick * 0.25) * 6); g.m_280480_(cItem, cx - 8, cy - 20 + b); txtC(g, cItem.m_41786_().getString(), cx, cy + 15, 0xFFFFFFFF);
        int ny = cy + 35; if (cDepth > 0.66f) { txtC(g, "Depth Bonus!", cx, ny, 0xFFFF7755); ny += 14; } if (rain) txtC(g, "Rain Bonus!", cx, ny, 0xFF55AAFF);
    }

    /**
     * A black copy drawn one pixel down-right serves as a drop shadow under the coloured text.
     */
    private void txt(GuiGraphics g, String t, int x, int y, int c) { g.m_280056_(f_96547_, t, x + 1, y + 1, 0xFF000000, false); g.m_280056_(f_96547_, t, x, y, c, false); }
    /**
     * Centres text on cx by shifting left half its font width.
     */
    private void txtC(GuiGraphics g, String t, int cx, int y, int c) { txt(g, t, cx - f_96547_.m_92895_(t) / 2, y, c); }
    /**
     * Steps along the longer axis one pixel at a time with integer interpolation. Example: (0,0)
     * to (4,2) gives 4 steps and plots y values 0, 0, 1, 1, 2. A zero-length line draws nothing.
     */
    private void line(GuiGraphics g, int x1, int y1, int x2, int y2, int c) { int st = Math.max(Math.abs(x2 - x1), Math.abs(y2 - y1)); if (st == 0) return; for (int i = 0; i <= st; i += 1) { int x = x1 + (x2 - x1) * i / st, y = y1 + (y2 - y1) * i / st; g.m_280509_(x, y, x + 1, y + 1, c); } }
    /**
     * Packs ARGB into one int without masking, so callers must keep each channel in 0 to 255.
     */
    private int col(int a, int r, int g, int b) { return (a << 24) | (r << 16) | (g << 8) | b; }

    @Override
    public boolean m_7933_(int k, int s, int m) {
        // Presses are ignored once caught. They are still passed to the parent handler so other
        // keys keep their usual effect.
        if (!caught) { if (k == GLFW.GLFW_KEY_W || k == GLFW.GLFW_KEY_UP) kW = true; if (k == GLFW.GLFW_KEY_S || k == GLFW.GLFW_KEY_DOWN) kS = true; if (k == GLFW.GLFW_KEY_A || k == GLFW.GLFW_KEY_LEFT) kA = true; if (k == GLFW.GLFW_KEY_D || k == GLFW.GLFW_KEY_RIGHT) kD = true; }
        return super.m_7933_(k, s, m);
    }

    /**
     * Releases always clear the flags, even after a catch, so no key stays latched.
     */
    @Override
    public boolean m_7920_(int k, int s, int m) { if (k == GLFW.GLFW_KEY_W || k == GLFW.GLFW_KEY_UP) kW = false; if (k == GLFW.GLFW_KEY_S || k == GLFW.GLFW_KEY_DOWN) kS = false; if (k == GLFW.GLFW_KEY_A || k == GLFW.GLFW_KEY_LEFT) kA = false; if (k == GLFW.GLFW_KEY_D || k == GLFW.GLFW_KEY_RIGHT) kD = false; return super.m_7920_(k, s, m); }
    @Override public boolean m_7043_() { return false; }
    /**
     * After the parent's close handling, calls m_146870_ on the player's f_36083_ when the player
     * and that field exist.
     */
    @Override public void m_7379_() { super.m_7379_(); if (f_96541_ != null && f_96541_.f_91074_ != null && f_96541_.f_91074_.f_36083_ != null) f_96541_.f_91074_.f_36083_.m_146870_(); }

    /**
     * move steps, then reflects and clamps at x 35 to w-35 and y sk+40 to h-35. It then adds small
     * random jitter and caps speed at ±1 horizontally and ±0.3 vertically, so targets wander
     * within the water.
     */
    private class Target { ItemStack item; double x, y, vx, vy; float depth; boolean isFish; Target(ItemStack i, double x, double y, double vx, double vy, float d, boolean f) { this.item = i; this.x = x; this.y = y; this.vx = vx; this.vy = vy; this.depth = d; this.isFish = f; } void move(Random r, int w, int h, int sk) { x += vx; y += vy; if (x < 35 || x > w - 35) { vx = -vx; x = Math.max(35, Math.min(w - 35, x)); } if (y < sk + 40 || y > h - 35) { vy = -vy; y = Math.max(sk + 40, Math.min(h - 35, y)); } vx += (r.nextDouble() - 0.5) * 0.03; vy += (r.nextDouble() - 0.5) * 0.015; vx = Math.max(-1, Math.min(1, vx)); vy = Math.max(-0.3, Math.min(0.3, vy)); } }
    /**
     * Rise speed is 0.6 to 1.8 per tick. phase offsets the sideways wobble so bubbles do not move
     * in lockstep.
     */
    private static class Bubble { double x, y, speed, phase; int sz; Bubble(double x, double y, int s) { this.x = x; this.y = y; this.sz = s; this.speed = 0.6 + Math.random() * 1.2; this.phase = Math.random() * Math.PI * 2; } }
    private static class Drop { double x, y; Drop(double x, double y) { this.x = x; this.y = y; } }
    /**
     * sway starts at 0 and is overwritten every tick. phase desynchronises the weeds.
     */
    private static class Weed { double bx, by, sway, phase; int h; Weed(double x, double y, int h) { this.bx = x; this.by = y; this.h = h; this.sway = 0; this.phase = Math.random() * Math.PI * 2; } }
}
