// Stand-in for the host, not the real API.
package net.minecraft.server;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.BattleStartedEvent;
import com.pixelmonmod.pixelmon.api.events.BeatTrainerEvent;
import com.pixelmonmod.pixelmon.api.events.LostToTrainerEvent;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.entities.npcs.NPCEntity;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;
import com.pixelmonmod.pixelmon.entities.pixelmon.StatueEntity;
import com.pixelmonmod.trainercommands.TrainerCommands;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

// Does the host's part: starts the server, loads the mod as Forge would and plays one action a line.
public class Main
{
    private static MinecraftServer server;
    private static ServerPlayerEntity steve;
    private static NPCTrainer trainer;
    private static final Map<String, Entity> TARGETS = new HashMap<>();
    private static final Map<String, ItemStack> ITEMS = new HashMap<>();

    /**
     * Unlike Minecraft's entry point, which parses launch options and boots a dedicated server,
     * this main ignores its arguments and plays action lines read from standard input.
     */
    public static void main(String[] args) throws Exception
    {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine())
            run(line);
    }

    public static void start()
    {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        server = new MinecraftServer();
        new TrainerCommands();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.func_195571_aL().getDispatcher()));

        steve = new ServerPlayerEntity("Steve", new BlockPos(0, 64, 0), 4);
        server.players.add(steve);
        trainer = new NPCTrainer("Trainer", new BlockPos(3, 64, 0));
        TARGETS.put("trainer", trainer);
        TARGETS.put("npc", new NPCEntity("NPC", new BlockPos(0, 64, 3)));
        TARGETS.put("statue", new StatueEntity("Statue", new BlockPos(-3, 64, 0)));
        ITEMS.put("trainer_editor", new ItemStack(PixelmonItems.trainer_editor));
        ITEMS.put("chisel", new ItemStack(PixelmonItems.chisel));
        ITEMS.put("nothing", ItemStack.EMPTY);
    }

    public static void run(String line) throws Exception
    {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        if (line.startsWith("/"))
            server.func_195571_aL().func_197059_a(steve.func_195051_bN(), line);
        else if (words[0].equals("click") && TARGETS.containsKey(rest))
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(steve, Hand.MAIN_HAND, TARGETS.get(rest)));
        else if (words[0].equals("hold") && ITEMS.containsKey(rest))
            steve.mainHand = ITEMS.get(rest);
        else if (line.equals("battle"))
            Pixelmon.EVENT_BUS.post(new BattleStartedEvent(new BattleParticipant[] {new BattleParticipant(steve)}, new BattleParticipant[] {new BattleParticipant(trainer)}));
        else if (line.equals("beat") || line.equals("lose") || line.equals("forfeit"))
        {
            steve.party.ablePokemon = line.equals("lose") ? 0 : 1;
            trainer.getPokemonStorage().ablePokemon = line.equals("beat") ? 0 : 1;
            Pixelmon.EVENT_BUS.post(line.equals("beat") ? new BeatTrainerEvent(steve, trainer) : new LostToTrainerEvent(steve, trainer));
        }
        else if (line.equals("gui open") || line.equals("gui close"))
            steve.party.guiOpened = line.equals("gui open");
        else if (words[0].equals("tick") && rest.matches("\\d+"))
            for (int i = Integer.parseInt(rest); i > 0; i--)
                server.tick();
        else if (words[0].equals("tab"))
            System.out.println(String.join(" ", server.func_195571_aL().complete(steve.func_195051_bN(), rest, steve.func_233580_cy_())));
        else
            System.out.println("Actions: /<command>, click trainer|npc|statue, hold trainer_editor|chisel|nothing, battle, beat, lose, forfeit, gui open|close, tick <n>, tab <command line>");
    }
}
