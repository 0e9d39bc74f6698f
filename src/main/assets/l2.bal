# L2: one verse row of the reader lists (khatme, act_matn): card > content > Arabic text, translation.
panel1|Panel|||height=120|color=#FFFFFFFF
panel|Panel|panel1||height=120|color=#FFFFFFFF
label1|Label|panel||top=4|height=56|textsize=20|textcolor=#FF202020|gravity=right
label2|Label|panel||top=62|height=52|textsize=14|textcolor=#FF37474F|gravity=right
